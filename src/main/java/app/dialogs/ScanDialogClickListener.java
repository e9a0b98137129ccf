/*
 * Click handler for a discard dialog: action 0 finishes the scan host, if one is set, before
 * dismissing, and every other action only dismisses.
 */
package app.dialogs;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;

public final class ScanDialogClickListener implements View.OnClickListener {
   public final int action;
   public final DiscardDialogFragment dialog;

   public ScanDialogClickListener(DiscardDialogFragment dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      DiscardDialogFragment dialog = this.dialog;
      switch (this.action) {
         case 0: {
            ScanHost listener = dialog.listener;
            // The listener is cast to ViewFileScanActivity, so any other ScanHost implementation
            // throws ClassCastException.
            if (listener != null) {
               ((ViewFileScanActivity) listener).finish();
            }
            dialog.dismiss();
            return;
         }
         default: {
            dialog.dismiss();
            return;
         }
      }
   }
}
