/*
 * Click handler for the survey dialog whose effect is chosen by action: 0 and 1 dismiss, 2 to 5
 * refresh the submit state, and 6 to 9 forward a click to one of four problem checkboxes. Any
 * other value acts as submit. Submit walks the pages problem, feedback and thanks, and on the
 * feedback page it sends the chosen problems and typed text through an email chooser.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import app.databinding.SurveyDialogBinding;
import app.util.CommonUtilsKt;
import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

public final class SurveyClickListener implements View.OnClickListener {
   public final int action;
   public final SurveyDialogFragment dialog;

   public SurveyClickListener(SurveyDialogFragment dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SurveyDialogFragment dialog = this.dialog;
      switch (this.action) {
         case 0: {
            dialog.dismiss();
            return;
         }
         case 1: {
            dialog.dismiss();
            return;
         }
         case 2: {
            dialog.updateSubmitState();
            return;
         }
         case 3: {
            dialog.updateSubmitState();
            return;
         }
         case 4: {
            dialog.updateSubmitState();
            return;
         }
         case 5: {
            dialog.updateSubmitState();
            return;
         }
         // Forwards the click to checkExport, so the checkbox's own click handling runs as if it
         // were tapped directly.
         case 6: {
            ((SurveyDialogBinding) dialog.getBinding()).checkExport.performClick();
            return;
         }
         case 7: {
            ((SurveyDialogBinding) dialog.getBinding()).checkCrash.performClick();
            return;
         }
         case 8: {
            ((SurveyDialogBinding) dialog.getBinding()).checkEdit.performClick();
            return;
         }
         case 9: {
            ((SurveyDialogBinding) dialog.getBinding()).checkOther.performClick();
            return;
         }
         default: {
            // Labels are collected in a fixed order (export, crash, edit, other), whatever order
            // they were checked in; the list is used only on the feedback page.
            ArrayList<String> list = new ArrayList<>();
            if (((SurveyDialogBinding) dialog.getBinding()).checkExport.isChecked()) {
               list.add(dialog.getString(R.string.survey_problem_ex));
            }
            if (((SurveyDialogBinding) dialog.getBinding()).checkCrash.isChecked()) {
               list.add(dialog.getString(R.string.survey_problem_cr));
            }
            if (((SurveyDialogBinding) dialog.getBinding()).checkEdit.isChecked()) {
               list.add(dialog.getString(R.string.survey_pro_edit));
            }
            if (((SurveyDialogBinding) dialog.getBinding()).checkOther.isChecked()) {
               list.add(dialog.getString(R.string.survey_pro_other));
            }
            // On the problem page, submit only advances to feedback and relabels the button; on
            // any page other than problem or feedback it does nothing.
            if (CommonUtilsKt.areEqual(dialog.currentPage, "problem")) {
               dialog.showPage("feedback");
               ((SurveyDialogBinding) dialog.getBinding()).btnSubmit.setText(R.string.btn_send_s);
            } else if (CommonUtilsKt.areEqual(dialog.currentPage, "feedback")) {
               Editable text = ((SurveyDialogBinding) dialog.getBinding()).edtInput.getText();
               // SENDTO with a mailto: URI limits the chooser to email apps; the recipient is
               // supplied through the EMAIL extra.
               Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
               intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
               intent.putExtra("android.intent.extra.SUBJECT", dialog.getString(R.string.feedback_title_s));
               // Each label ends with a newline, and a blank line separates the labels from the
               // typed text. Example: with export and other checked and text abc, the body is the
               // export label, a newline, the other label, a newline, another newline, then abc.
               String body = "";
               for (String item : list) {
                  body = body + item + "\n";
               }
               intent.putExtra("android.intent.extra.TEXT", body + "\n" + text);
               // A failure to start the chooser is printed and ignored, so the thanks page is
               // shown whether or not an app was launched.
               try {
                  dialog.startActivity(Intent.createChooser(intent, dialog.getString(R.string.feedback_title_s)));
               } catch (Exception e) {
                  e.printStackTrace();
               }
               dialog.showPage("thanks");
            }
            return;
         }
      }
   }
}
