/*
 * Base for dialog fragments whose view comes from a lazily held binding. onCreateView calls
 * createBinding and returns the root of the lazy binding. onViewCreated then runs initView,
 * setupListeners and setupObservers in that order. onStart clears the window background and sizes
 * the window either to its content height or to the whole screen, as isFullscreen decides. show
 * does nothing when a fragment with the same tag is already present.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.CommonUtilsKt;

public abstract class BaseBottomSheet<T extends androidx.viewbinding.ViewBinding> extends DialogFragment implements BindingScreen {
    public static final int DEFAULT_FLAG = 0;
    public final lazy.LazyValue bindingLazy;

    public BaseBottomSheet() {
        // The lazy value is built from a kind 2 ScreenInvoker and is first evaluated when
        // getBinding is called.
        ScreenInvoker lazyInit = new ScreenInvoker(this, 2);
        bindingLazy = new lazy.LazyValue(lazyInit);
    }

    public final T getBinding() {
        return (T) bindingLazy.getValue();
    }

    public boolean isFullscreen() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtilsKt.checkNotNullParameter(inflater, "inflater");
        createBinding();
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog or no window, both the background step and the sizing step are skipped.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            window = null;
        } else {
            // A ColorDrawable with colour 0 is fully transparent, so only the content's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Subclasses override isFullscreen to choose the height. The width is full in both cases.
        if (!isFullscreen()) {
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to
                // the content.
                window.setLayout(-1, -2);
                return;
            }
            return;
        }
        if (window != null) {
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtilsKt.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        setupListeners();
        setupObservers();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        CommonUtilsKt.checkNotNullParameter(manager, "manager");
        // A second show with the same tag is ignored while the first fragment is still in the
        // manager, so two copies are not stacked.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }
}
