/*
 * Click handler for the jump-to-page dialog. classId 0 reads the typed page number and moves the
 * document viewer to it; any other value just dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import app.pageview.PageNumberView;
import app.launch.DocumentUtils;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.documentreader.documentviewer.office.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class GoToPageClickListener implements View.OnClickListener {

    public final int classId;
    public final JumpPageDialog dialog;

    public GoToPageClickListener(JumpPageDialog jumpPageDialog, int i) {
        this.classId = i;
        this.dialog = jumpPageDialog;
    }

    @Override
    public final void onClick(View view) {
        JumpPageDialog dialog = this.dialog;
        switch (classId) {
            case 0:
                try {
                    // An empty or non-numeric entry throws NumberFormatException, and so does a
                    // listener that is not a ViewDocumentActivity with ClassCastException. Both
                    // land in the catch, which shows a toast and leaves the dialog open.
                    int page = Integer.parseInt(String.valueOf(dialog.getBinding().edtPage.getText()));
                    DocFileMenuListener listener = dialog.listener;
                    if (listener != null) {
                        ViewDocumentActivity activity = (ViewDocumentActivity) listener;
                        // The typed number is 1-based and the viewer is 0-based, so entering 5
                        // jumps to index 4.
                        int pageIndex = page - 1;
                        activity.gotoPage(pageIndex);
                        // The PDF view and page indicator are moved only once a document is open;
                        // gotoPage is called either way.
                        if (activity.docOpened) {
                            activity.isJumped = true;
                            PDFView pdfView = activity.pdfView;
                            if (pdfView != null) {
                                pdfView.jumpTo(pageIndex);
                            }
                            PageNumberView pageNumberView = activity.docAdapter;
                            if (pageNumberView != null) {
                                pageNumberView.setPage(pageIndex);
                            }
                        }
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    DocumentUtils.showToast(dialog.requireContext(), R.string.failed_dialog_go_to_page);
                }
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

}
