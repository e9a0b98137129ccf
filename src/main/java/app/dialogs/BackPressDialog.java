/*
 * A Dialog whose back-key handling depends on which constructor built it. The survey constructor
 * sets kind 0: back returns from the feedback page to the problem page, and dismisses on any other
 * page. The constructor with a fixed theme sets kind 1 and keeps the platform's default back
 * behaviour.
 */
package app.dialogs;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtilsKt;
import com.documentreader.documentviewer.office.R;

public final class BackPressDialog extends Dialog {
   public final int kind;
   public final androidx.fragment.app.DialogFragment owner;

   public BackPressDialog(androidx.fragment.app.DialogFragment loginDialog, FragmentActivity activity) {
      super(activity, R.style.com_facebook_auth_dialog);
      this.kind = 1;
      this.owner = loginDialog;
   }

   public BackPressDialog(SurveyDialogFragment surveyDialog, FragmentActivity activity, int themeResId) {
      super(activity, themeResId);
      this.kind = 0;
      this.owner = surveyDialog;
   }

   @Override
   public final void onBackPressed() {
      int kind = this.kind;
      androidx.fragment.app.DialogFragment owner = this.owner;
      switch (kind) {
         case 0:
            SurveyDialogFragment dialog = (SurveyDialogFragment)owner;
            if (CommonUtilsKt.areEqual(dialog.currentPage, "feedback")) {
               dialog.showPage("problem");
            } else {
               this.dismiss();
            }
            break;
         default:
            // getClass() throws NullPointerException when owner is null, so a null owner fails
            // here before the default back handling runs.
            owner.getClass();
            super.onBackPressed();
      }

   }
}
