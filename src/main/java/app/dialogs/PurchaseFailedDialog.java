/*
 * Shows a bottom sheet for a failed purchase, with Try and Cancel buttons wired to
 * SubscriptionDialogClickListener with codes 0 and 1. onAttach looks for a BillingCallback, first
 * on the host context and then on the parent fragment, and stores it in callback. initView lets a
 * touch outside the sheet cancel it.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui2.BaseBottomSheet;
import app.databinding.DialogFailedPurchaseBinding;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;

public final class PurchaseFailedDialog extends BaseBottomSheet<DialogFailedPurchaseBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null when neither the host context nor the parent fragment implements BillingCallback,
     * so any reader must allow for null.
     */
    public BillingCallback callback;

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        getBinding().btnTry.setOnClickListener(new SubscriptionDialogClickListener(this, 0));
        getBinding().btnCancel.setOnClickListener(new SubscriptionDialogClickListener(this, 1));
    }

    // Binds the inflated layout by hand and fails on the first missing view.
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_failed_purchase, null, false);
        // missingId is set to each ID before its lookup, so a missing btnTry, for example, leaves
        // R.id.btnTry as the name in the exception. The root FrameLayout is passed twice to the
        // binding.
        int missingId = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnTry;
            TextView btnTry = (TextView) ViewBindings.findChildViewById(view, R.id.btnTry);
            if (btnTry != null) {
                missingId = R.id.cslDes;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslDes) != null) {
                    missingId = R.id.layout_img;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_img) != null) {
                        FrameLayout root = (FrameLayout) view;
                        missingId = R.id.tv2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                            missingId = R.id.tvTitle;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                return new DialogFailedPurchaseBinding(root, btnCancel, btnTry, root);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog returns null when no dialog exists yet, so the setting is applied only when
        // one does.
        if (dialog != null) dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The context takes precedence, so if both the context and the parent fragment implement
        // BillingCallback, the context is stored. requireParentFragment throws when there is no
        // parent fragment, and the catch leaves callback unchanged.
        if (context instanceof BillingCallback) {
            callback = (BillingCallback) context;
        } else {
            try {
                Fragment parentFragment = requireParentFragment();
                CommonUtilsKt.checkNotNullWithName(parentFragment, "requireParentFragment(...)");
                if (parentFragment instanceof BillingCallback) {
                    callback = (BillingCallback) parentFragment;
                }
            } catch (Exception e) {
                // not attached to a parent fragment
            }
        }
    }
}
