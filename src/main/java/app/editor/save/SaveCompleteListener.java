/*
 * Receives the engine's save-complete notice and passes the activity, the target file name, the
 * destination URI and the status to a companion copy routine: copyFileToUri for kind 0,
 * copyPdfToUri for other kinds.
 */
package app.editor.save;

import android.net.Uri;

import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;
import com.artifex.solib.SODocSaveListener;

public final class SaveCompleteListener implements SODocSaveListener {

    public final int kind;
    public final String fileName;
    public final EditDocumentActivity activity;
    public final Uri fileUri;

    public SaveCompleteListener(EditDocumentActivity activity, String fileName, Uri fileUri, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.fileName = fileName;
        this.fileUri = fileUri;
    }

    @Override
    public final void onComplete(int status, int result) {
        // Only status is forwarded; the second argument, result, is not passed on.
        switch (kind) {
            case 0:
                EditDocumentActivity.Companion.copyFileToUri(activity, fileName, fileUri, status);
                break;
            default:
                EditDocumentActivity.Companion.copyPdfToUri(activity, fileName, fileUri, status);
                break;
        }
    }
}
