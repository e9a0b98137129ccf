/*
 * Handles the row callbacks that the detail screen's adapter invokes with a DocFile and its boxed
 * position, branching on the kind fixed at construction. Kind 1 checks selection mode before the
 * file's existence, so while selecting, even a missing file only flips its selection.
 */
package scan;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;

import app.documents.DocScanner;
import app.launch.DocumentUtils;
import app.ui.DocFileAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Row callbacks of ImageDetailActivity's list (the DocFile and its position): kind 0 toggles the
 * file's flag; kind 1 opens the image, or flips its selection in selection mode.
 */
public final class FileClickCallback implements Function2<Object, Object, Object> {
    public final ImageDetailActivity activity;
    public final int kind;

    public FileClickCallback(ImageDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocFile docFile = (DocFile) obj;
        // The second argument must be a boxed Integer; any other type throws ClassCastException
        // here.
        int position = ((Integer) obj2).intValue();
        // The adapter may be null. Kind 0 then still toggles the flag but refreshes no row, and
        // kind 1 skips the selection branch and tries to open the file.
        DocFileAdapter adapter = activity.favAdapter;
        if (kind == 0) {
            DocScanner.toggleFlag(docFile);
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        } else if (adapter != null && adapter.selectionMode) {
            docFile.setIsSelected(!docFile.isSelected());
            adapter.notifyItemChanged(position);
            activity.updateSelectionUi();
        } else if (!new File(docFile.getFile()).exists()) {
            DocumentUtils.showToast(activity, R.string.sodk_editor_error_opening);
        } else {
            DocumentUtils.openDocFile(activity, docFile, R.color.primary1, false);
        }
        // The Kotlin caller expects a result from Function2, so Unit is returned on every branch.
        return Unit.INSTANCE;
    }
}
