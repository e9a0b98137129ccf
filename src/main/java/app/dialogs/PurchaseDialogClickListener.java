/*
 * Click handler shared by the exit dialog's buttons, whose effect is chosen by action: 0
 * dismisses, 1 finishes the dialog's parentActivity, and any other value opens the subscription
 * screen and then dismisses.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ui.adapters.IntentFactory;
import app.util.CommonUtilsKt;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

public final class PurchaseDialogClickListener implements View.OnClickListener {
   public final int action;
   public final ExitDialogFragment dialog;

   public PurchaseDialogClickListener(ExitDialogFragment dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      ExitDialogFragment dialog = this.dialog;
      switch (this.action) {
         case 0: {
            dialog.dismiss();
            return;
         }
         case 1: {
            Activity parentActivity = dialog.parentActivity;
            // parentActivity is null until it is assigned. The helper reports it as an
            // uninitialised property, and throw null ends the branch in any case.
            if (parentActivity == null) {
               CommonUtilsKt.throwUninitializedPropertyAccessException("parentActivity");
               throw null;
            }
            parentActivity.finish();
            return;
         }
         default: {
            // The intent comes from the subscription activity's companion factory, built with this
            // dialog's context.
            IntentFactory starter = LifeTimeSubscriptionActivity.Companion;
            Context context = dialog.requireContext();
            dialog.startActivity(starter.newIntent(context));
            dialog.dismiss();
            return;
         }
      }
   }
}
