/*
 * Click handler for a FilePasswordDialog, choosing its behaviour by action code. Code 0 checks the
 * typed password. For a DocFile, it hands the check to DocScanner.loadPdfDetails with an
 * ActionLambda callback. For a content URI, it opens the PDF with the password and passes the
 * outcome to an ActionLambda. Any other code hides the keyboard, dismisses the dialog, and may
 * finish the host activity.
 */
package app.dialogs;

import android.net.Uri;
import android.view.View;

import app.documents.DocScanner;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.artifex.sonui.editor.Utilities;
import com.documentreader.documentviewer.office.R;
import app.util.CommonUtilsKt;
import app.context.AppContextHolder;
import com.lowagie.text.pdf.PdfReader;
import app.launch.DocumentUtils;

public final class PasswordClickListener implements View.OnClickListener {
    public final int action;
    public final FilePasswordDialog host;

    public PasswordClickListener(FilePasswordDialog host, int action) {
        super();
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        FilePasswordDialog dialog = host;
        switch (i) {
            case 0:
                int companion = FilePasswordDialog.REQUEST_NONE;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                boolean checkEmpty = false;
                String password = String.valueOf(dialog.getBinding().edtName.getText());
                // With an empty field only the toast is shown; no DocFile or URI check runs.
                if (password.length() == 0) {
                    checkEmpty = true;
                }
                if (checkEmpty) {
                    DocumentUtils.showToast(dialog.requireContext(), R.string.need_password_open_file);
                } else {
                    DocFile docFile = dialog.docFile;
                    // docFile takes precedence over uriFile. If both are null, the click does
                    // nothing further after the emptiness check.
                    if (docFile != null) {
                        DocScanner.loadPdfDetails(docFile, password, new ActionLambda(0, dialog, docFile), 2);
                    } else {
                        Uri uri = dialog.uriFile;
                        if (uri != null) {
                            DocScanner scanner = DocScanner.INSTANCE;
                            ActionLambda act = new ActionLambda(1, dialog, password);
                            try {
                                App app = App.instance;
                                // The password bytes use the platform default charset. Any
                                // exception while opening or closing the reader, whether from a
                                // rejected password or an unreadable stream, sends TRUE to the
                                // callback. A successful open sends FALSE.
                                PdfReader pdfReader = new PdfReader(AppContextHolder.getAppContext().getContentResolver().openInputStream(uri), password.getBytes());
                                if (pdfReader.isEncrypted()) {
                                    pdfReader.setModificationAllowedWithoutOwnerPassword(true);
                                }
                                pdfReader.close();
                                act.invoke(Boolean.FALSE);
                            } catch (Exception ex) {
                                act.invoke(Boolean.TRUE);
                            }
                        }
                    }
                }
                return;
            default:
                companion = FilePasswordDialog.REQUEST_NONE;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                Utilities.hideKeyboard(dialog.requireActivity(), dialog.getBinding().edtName);
                dialog.dismiss();
                // The activity is finished only when the file came from a URI and wrongPassword is
                // false. When uriFile is null, dismissing leaves the activity running.
                if (!dialog.wrongPassword && dialog.uriFile != null) {
                    dialog.requireActivity().finish();
                }
        }
    }
}
