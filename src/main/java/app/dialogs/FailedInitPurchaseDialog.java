/*
 * Shows a bottom sheet about a purchase that could not be started, with a single OK button.
 * createBinding inflates the layout and checks each required child view in turn before building
 * the binding. setupObservers wires OK to the shared ActionClickListener, and initView lets a
 * touch outside the sheet cancel it. onAttach looks for a BillingCallback on the host context
 * first and on the parent fragment second.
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
import app.databinding.DialogFailedInitPurchaseBinding;
import app.handlers.ActionClickListener;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;

public final class FailedInitPurchaseDialog extends BaseBottomSheet<DialogFailedInitPurchaseBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        // Code 5 selects this dialog's branch in ActionClickListener, which other dialogs also use
        // with codes 6 and 9.
        getBinding().tvOk.setOnClickListener(new ActionClickListener(this, 5));
    }

    // Binds the inflated layout by hand and fails on the first missing view.
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_failed_init_purchase, null, false);
        // missingId is moved to each view's ID just before that view is looked up, so when a
        // lookup returns null the exception below names the first absent view. For example, if tv3
        // is missing, missingId still holds R.id.tv3 when control drops out of the nested checks.
        int missingId = R.id.layout_img;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_img) != null) {
            missingId = R.id.layout_price;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_price) != null) {
                // The root is cast to FrameLayout and passed twice to the binding, as its root and
                // as its second argument; tvOk is the only child view the binding keeps.
                FrameLayout root = (FrameLayout) view;
                missingId = R.id.tv1;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                    missingId = R.id.tv2;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                        missingId = R.id.tv3;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv3) != null) {
                            missingId = R.id.tv4;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv4) != null) {
                                missingId = R.id.tvOk;
                                TextView tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                                if (tvOk != null) {
                                    missingId = R.id.tvTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                        return new DialogFailedInitPurchaseBinding(root, root, tvOk);
                                    }
                                }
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
        // getDialog can return null when no dialog has been created, so the outside-touch setting
        // is applied only when a dialog exists.
        if (dialog != null) dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context is checked before the parent fragment. requireParentFragment throws
        // when there is no parent fragment, and the catch lets attachment complete anyway.
        if (context instanceof BillingCallback) {
            BillingCallback listener = (BillingCallback) context;
        } else {
            try {
                Fragment parentFragment = requireParentFragment();
                CommonUtilsKt.checkNotNullWithName(parentFragment, "requireParentFragment(...)");
                if (parentFragment instanceof BillingCallback) {
                    BillingCallback listener = (BillingCallback) parentFragment;
                }
            } catch (Exception e) {
                // not attached to a parent fragment
            }
        }
    }
}
