/*
 * Handles the buttons of the purchase-failed dialog. Action 0 dismisses the dialog and then, if a
 * callback is set, retries the purchase of the activity's subscriptionId through its
 * billingManager. Every other action only dismisses.
 */
package app.dialogs;

import android.view.View;

import app.util.CommonUtilsKt;

import billing.BillingManager;

import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

public final class SubscriptionDialogClickListener implements View.OnClickListener {
   public final int action;
   public final PurchaseFailedDialog dialog;

   public SubscriptionDialogClickListener(PurchaseFailedDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      PurchaseFailedDialog dialog = this.dialog;
      switch (action) {
         case 0: {
            int stability = PurchaseFailedDialog.DEFAULT_VALUE;
            CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            BillingCallback listener = dialog.callback;
            if (listener != null) {
               // The callback is cast straight to LifeTimeSubscriptionActivity, so any other
               // BillingCallback here throws ClassCastException.
               LifeTimeSubscriptionActivity activity = (LifeTimeSubscriptionActivity) listener;
               BillingManager billingManager = activity.billingManager;
               // An unset billingManager is reported through throwUninitializedProperty before any
               // purchase starts.
               if (billingManager == null) {
                  CommonUtilsKt.throwUninitializedProperty("billingManager");
                  throw null;
               }
               // The dialog is already dismissed at this point, so the purchase flow starts from
               // the activity, not the dialog.
               billingManager.launchPurchase(activity, activity.subscriptionId);
            }
            return;
         }
         default: {
            int stability = PurchaseFailedDialog.DEFAULT_VALUE;
            CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            return;
         }
      }
   }
}
