/*
 * Handles the three buttons of the save-question dialog and picks the action from the type code
 * passed in. Code 0 asks the listener to save, and code 1 only closes the dialog. Any other code
 * deletes the temporary document and finishes the activity with a result. Every branch dismisses
 * the dialog last, so the listener call runs while the dialog is still shown.
 */
package app.dialogs;

import android.view.View;

import app.util.CommonUtilsKt;
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final SaveQuestionDialog dialog;
    public final int type;

    public DialogButtonClickListener(SaveQuestionDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        int action = this.type;
        SaveQuestionDialog _this = this.dialog;
        switch (action) {
            case 0: {
                int tagCode = SaveQuestionDialog.TAG_CODE;
                CommonUtilsKt.checkNotNullParameter(_this, "this$0");
                SaveQuestionListener saveQuestionCallback = _this.listener;
                // The listener may be unset, and then the button just closes the dialog. When it
                // is set, it is cast to EditDocumentActivity, so any other implementation would
                // fail here with a ClassCastException.
                if (saveQuestionCallback != null) {
                    ((EditDocumentActivity) saveQuestionCallback).saveDocument();
                }
                _this.dismiss();
                break;
            }
            case 1: {
                int tagCode = SaveQuestionDialog.TAG_CODE;
                CommonUtilsKt.checkNotNullParameter(_this, "this$0");
                _this.dismiss();
                break;
            }
            default: {
                int tagCode = SaveQuestionDialog.TAG_CODE;
                CommonUtilsKt.checkNotNullParameter(_this, "this$0");
                SaveQuestionListener saveQuestionCallback2 = _this.listener;
                if (saveQuestionCallback2 != null) {
                    EditDocumentActivity editDocumentActivity = (EditDocumentActivity) saveQuestionCallback2;
                    // The temporary document is deleted before finishWithResult is called on the
                    // same activity.
                    editDocumentActivity.deleteTempDocument();
                    editDocumentActivity.finishWithResult();
                }
                _this.dismiss();
                break;
            }
        }
    }
}
