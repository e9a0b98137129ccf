/*
 * Base for bottom-sheet dialogs whose binding is created in onCreateView and kept in a field.
 * Whether a touch outside cancels the dialog comes from isCancelOnTouchOutside, which is true by
 * default and is applied once, when the dialog is created. After a configuration change, if a
 * container has been stored, it reads the display height and installs a DialogHeightListener
 * carrying that height. onViewCreated runs initView, setupListeners and setupObservers in order.
 */
package app.ui2;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtilsKt;

public abstract class BaseDialogFragment<T extends androidx.viewbinding.ViewBinding> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements BindingScreen {
    public static final int DEFAULT_FLAG = 0;
    public T binding;
    public final boolean cancelOnTouchOutside;
    public ViewGroup container;

    public BaseDialogFragment() {
        this.cancelOnTouchOutside = true;
    }

    /**
     * Reading the binding before onCreateView has set it throws through throwUninitializedProperty
     * instead of returning null.
     */
    public final T getBinding() {
        androidx.viewbinding.ViewBinding viewHolder = this.binding;
        if (viewHolder != null) {
            return (T) viewHolder;
        }
        CommonUtilsKt.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Subclasses override this to keep the dialog open on outside taps. It is read only in
     * onCreateDialog, so a later change does not reach a dialog that already exists.
     */
    public boolean isCancelOnTouchOutside() {
        return this.cancelOnTouchOutside;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        CommonUtilsKt.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            try {
                this.container = viewGroup;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // getMetrics fills the object in place, so heightPixels gives the display height
                // in pixels as it stands after the change.
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int i = displayMetrics.heightPixels;
                Dialog dialog = getDialog();
                if (dialog != null) {
                    // A show listener fires when the dialog is next shown, so the new height does
                    // not reach a dialog already on screen.
                    dialog.setOnShowListener(new DialogHeightListener(this, i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setCanceledOnTouchOutside(isCancelOnTouchOutside());
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtilsKt.checkNotNullParameter(inflater, "inflater");
        androidx.viewbinding.ViewBinding createdBinding = (androidx.viewbinding.ViewBinding) createBinding();
        // A null from createBinding fails here rather than on a later getBinding call.
        CommonUtilsKt.checkNotNullParameter(createdBinding, "<set-?>");
        this.binding = (T) createdBinding;
        return getBinding().getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtilsKt.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        setupListeners();
        setupObservers();
    }
}
