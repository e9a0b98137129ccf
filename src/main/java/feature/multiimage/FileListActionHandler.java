/*
 * Handles actions from a file list shown by PageNumberHandler, chosen by the action code given at
 * construction. Code 0 marks a DocFile selected and turns on select mode. Code 1 toggles a file's
 * selection while in select mode, and otherwise opens the file in SnapResultActivity. Any other
 * code opens a DeleteFileDialog carrying the number of selected files. Selection changes go
 * through target.updateSelectionState so the screen reflects them, and every branch returns Unit
 * to fit Function1.
 */
package feature.multiimage;

import androidx.core.os.BundleKt;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalvifen.fileviewer.reader.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import kotlin.jvm.functions.Function1;

import app.util.CommonUtilsKt;


import kotlin.Unit;

import kotlin.Pair;

import app.files.adapter.FileActionAdapter;

import app.dialogs.DeleteFileDialog;

import app.concurrent.FragmentNavigator;

public final class FileListActionHandler implements Function1 {

    public final PageNumberHandler target;

    public final int action;

    public FileListActionHandler(PageNumberHandler target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0 -> {

                DocFile it = (DocFile) object;

                int REQUEST_CODE = PageNumberHandler.REQUEST_CODE;

                CommonUtilsKt.checkNotNullParameter(this.target, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "docFile");
                // Entering select mode always starts with the given file selected, and the target
                // then refreshes its selection display.
                it.setIsSelected(true);
                this.target.selectMode = true;
                this.target.updateSelectionState();

                return Unit.INSTANCE;
            }
            case 1 -> {

                DocFile it = (DocFile) object;

                int REQUEST_CODE = PageNumberHandler.REQUEST_CODE;

                CommonUtilsKt.checkNotNullParameter(this.target, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                // In select mode a tap flips the file's selection; outside it, the same tap opens
                // the file's path with the file_screen colour.
                if (this.target.selectMode) {
                    it.setIsSelected(!it.isSelected());
                    this.target.updateSelectionState();
                } else {
                    app.dialog.scan.Companion companion = SnapResultActivity.Companion;

                    FragmentActivity fragmentActivity = this.target.requireActivity();
                    CommonUtilsKt.checkNotNullWithName(fragmentActivity, "requireActivity(...)");

                    this.target.startActivity(companion.createIntent(fragmentActivity, R.color.file_screen, it.getFile()));
                }
                return Unit.INSTANCE;
            }
            default -> {

                View it = (View) object;

                int REQUEST_CODE = PageNumberHandler.REQUEST_CODE;

                CommonUtilsKt.checkNotNullParameter(this.target, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                FileActionAdapter adapterGrid = this.target.adapterGrid;
                if (adapterGrid == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapterGrid");
                    throw null;
                }
                // The count is read when the dialog opens and passed under number_file, so three
                // selected files give number_file = 3. There is no empty check here, so zero
                // selected files still open the dialog with 0.
                int size = adapterGrid.getSelectedItems().size();
                DeleteFileDialog dialog = new DeleteFileDialog();
                Pair[] pairs = new Pair[1];
                Integer count = size;
                pairs[0] = new Pair("number_file", count);
                dialog.setArguments(BundleKt.bundleOf(pairs));
                FragmentNavigator.showDialog(this.target, dialog);
                return Unit.INSTANCE;
            }
        }
    }
}
