/*
 * Click handler for a DeleteFileDialog whose caseIndex picks the action. Index 0 calls the
 * dialog's DismissCallback, when one is set, then closes the dialog; any other value only closes
 * it.
 */
package app.dialogs;

import android.view.View;

import app.util.CommonUtilsKt;

public final class DismissClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final DeleteFileDialog dialog;

    public DismissClickListener(DeleteFileDialog deleteFileDialog, int i) {
        this.caseIndex = i;
        this.dialog = deleteFileDialog;
    }

    @Override
    public final void onClick(View view) {
        int which = this.caseIndex;
        DeleteFileDialog deleteFileDialog = this.dialog;
        switch (which) {
            case 0:
                int defaultIndex = DeleteFileDialog.DEFAULT_INDEX;
                CommonUtilsKt.checkNotNullParameter(deleteFileDialog, "this$0");
                // A null listener skips the callback but the dialog still closes, so case 0
                // dismisses in every outcome.
                DismissCallback callback = deleteFileDialog.listener;
                if (callback != null) {
                    callback.onDismiss();
                }
                deleteFileDialog.dismiss();
                return;
            default:
                int fallbackIndex = DeleteFileDialog.DEFAULT_INDEX;
                CommonUtilsKt.checkNotNullParameter(deleteFileDialog, "this$0");
                deleteFileDialog.dismiss();
                return;
        }
    }
}
