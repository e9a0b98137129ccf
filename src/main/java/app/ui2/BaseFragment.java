/*
 * Base for fragments built on a lazily held binding, with optional event bus registration and a
 * paused flag. onCreateView calls createBinding and returns the root of the lazy binding.
 * onViewCreated runs initView, registers with the default event bus when usesEventBus is true,
 * then runs setupListeners and setupObservers. onDestroyView unregisters before the view is torn
 * down. setupAdLayout wires one back action to both a frame click and the system back press.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;

import app.util.CommonUtilsKt;

public abstract class BaseFragment<T extends androidx.viewbinding.ViewBinding> extends Fragment implements BindingScreen {
    public static final int DEFAULT_FLAG = 0;
    public final lazy.LazyValue bindingLazy;
    public boolean paused;

    public BaseFragment() {
        // Kind 1 ScreenInvoker; the binding is produced the first time getBinding is called.
        ScreenInvoker lazyInit = new ScreenInvoker(this, 1);
        bindingLazy = new lazy.LazyValue(lazyInit);
    }

    public final T getBinding() {
        return (T) bindingLazy.getValue();
    }

    public final void setupAdLayout(FrameLayout frameLayout, kotlin.jvm.functions.Function0 backListener) {
        InterstitialManager.INSTANCE.getClass();
        // The shared pendingShow flag is reset every time an ad layout is set up, even when
        // frameLayout is null.
        InterstitialManager.pendingShow = false;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new ActionClickListener(backListener, 1));
        }
        // Because it is tied to the view lifecycle owner, the callback is removed when this
        // fragment's view is destroyed and does not outlive it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ActionBackCallback(backListener, 1));
    }

    public boolean usesEventBus() {
        // Only ImagesFragment instances opt in. Registration and unregistration both depend on
        // this answer, so an override must return the same value for the whole life of the view.
        return this instanceof images.ImagesFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtilsKt.checkNotNullParameter(inflater, "inflater");
        createBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onDestroyView() {
        if (usesEventBus()) {
            app.eventbus.EventBusHolder.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The flag is true from onPause until the next onResume, so a subclass that overrides
        // onResume must call super to clear it.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtilsKt.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        if (usesEventBus()) {
            app.eventbus.EventBusHolder.getDefault().register(this);
        }
        setupListeners();
        setupObservers();
    }
}
