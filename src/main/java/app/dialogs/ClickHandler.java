/*
 * One click listener class serves two buttons of a DiscountDialog, with index choosing the action.
 * Index 0 dismisses the dialog. Any other value starts the "annual_premium_discount_50" purchase
 * through the dialog's BillingManager for its host activity.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtilsKt;

import billing.BillingManager;

public final class ClickHandler implements android.view.View.OnClickListener {
    public final int index;
    public final DiscountDialog owner;

    public ClickHandler(DiscountDialog owner, int index){
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                DiscountDialog dialog = this.owner;
                int code = DiscountDialog.initialState;
                // The owner is checked for null before use, and the same check appears in both
                // branches.
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                DiscountDialog dialog = this.owner;
                int code = DiscountDialog.initialState;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                BillingManager billingManager = dialog.billingManager;
                // If billingManager was never set, throwUninitializedProperty raises an error
                // naming the property; the throw null after it only marks that the branch cannot
                // continue.
                if (billingManager == null) {
                    CommonUtilsKt.throwUninitializedProperty("billingManager");
                    throw null;
                }
                FragmentActivity requireActivity = dialog.requireActivity();
                CommonUtilsKt.checkNotNullWithName(requireActivity, "requireActivity(...)");
                // The purchase flow needs the host activity, so requireActivity() throws if the
                // dialog is not attached.
                billingManager.launchPurchase(requireActivity, "annual_premium_discount_50");
            }
        }
    }
}
