/*
 * Handles taps on a DetailActivity list item, receiving the item's DocFile and its adapter
 * position. Type 0 toggles the DocScanner flag on the file and redraws only that row. Any other
 * type either opens the document or, in selection mode, flips its selected state. In that case it
 * redraws the row and lets updateUi refresh the selection controls.
 */
package app.detail.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import app.documents.DocScanner;
import kotlin.jvm.functions.Function2;
import app.util.CommonUtilsKt;
import app.launch.DocumentUtils;
import app.ui.DocFileAdapter;

import java.io.File;

/**
 * Item callbacks of the {@link DetailActivity} list: type 0 toggles a flag, otherwise opens or selects.
 */
public final class DetailItemClickHandler implements Function2<Object, Object, Object> {
    /**
     * 0 selects the flag toggle; every other value selects the open-or-select branch.
     */
    public final int type;
    public final DetailActivity activity;

    public DetailItemClickHandler(DetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocFile docFile = (DocFile) obj;
        int intValue = ((Integer) obj2).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.type;
        DetailActivity detailActivity = this.activity;
        switch (i) {
            case 0:
                int companionVar = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
                DocScanner docScanner = DocScanner.INSTANCE;
                DocScanner.toggleFlag(docFile);
                RecyclerView.Adapter adapter = detailActivity.favAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(intValue);
                }
                return unit;
            default:
                int companionVar2 = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
                DocFileAdapter docFileAdapter = detailActivity.favAdapter;
                CommonUtilsKt.checkNotNull(docFileAdapter);
                // favAdapter must be non-null here, or checkNotNull throws. Outside selection mode
                // the path is checked on disk first, so a missing file shows the error toast
                // instead of being opened.
                if (!docFileAdapter.selectionMode) {
                    if (!new File(docFile.getFile()).exists()) {
                        DocumentUtils.showToast(detailActivity, R.string.sodk_editor_error_opening);
                    } else {
                        DocumentUtils.openDocFile(detailActivity, docFile, R.color.primary1, false);
                        RecyclerView.Adapter adapter2 = detailActivity.favAdapter;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                    }
                } else {
                    // In selection mode a tap only flips the selected flag. notifyItemChanged with
                    // the given position then redraws that single row.
                    docFile.setIsSelected(!docFile.isSelected());
                    RecyclerView.Adapter adapter3 = detailActivity.favAdapter;
                    CommonUtilsKt.checkNotNull(adapter3);
                    adapter3.notifyItemChanged(intValue);
                    detailActivity.updateUi();
                }
                return unit;
        }
    }
}
