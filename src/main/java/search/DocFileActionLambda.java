/*
 * Handles the two actions on a document row in the search screen, picked by the mode set at
 * construction. Mode 0 flips the document's flag through DocScanner and redraws only the affected
 * row. Every other mode opens the document when its file still exists on disk, or shows an error
 * toast when it does not. Both paths read the activity's favAdapter, which may be null, and return
 * Unit.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.common.BaseListFileActivity;
import com.zalvifen.fileviewer.reader.feature.search.SearchActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.documents.DocScanner;

import java.io.File;

import app.launch.DocumentUtils;

import app.util.CommonUtilsKt;

public final class DocFileActionLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the flag toggle; any other value, such as 1 or -1, selects the open action.
     */
    public final int mode;
    public final SearchActivity activity;

    public DocFileActionLambda(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        BaseListFileActivity searchActivity = this.activity;
        switch (i) {
            case 0: {
                DocFile docFile = (DocFile) p0;
                int position = ((Integer) p1).intValue();
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docFile, "docFile");
                DocScanner scanner = DocScanner.INSTANCE;
                // Only the row at the given position changed, so notifyItemChanged redraws that
                // one item instead of the whole list.
                DocScanner.toggleFlag(docFile);
                RecyclerView.Adapter adapter = searchActivity.favAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
                return unit;
            }
            default: {
                DocFile docFile = (DocFile) p0;
                int position = ((Integer) p1).intValue();
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docFile, "docFile");
                // A file deleted since the list was built ends here with a toast and no adapter
                // refresh.
                if (!new File(docFile.getFile()).exists()) {
                    DocumentUtils.showToast(searchActivity, R.string.sodk_editor_error_opening);
                    return unit;
                }
                DocumentUtils.openDocFile(searchActivity, docFile, R.color.primary1, false);
                // After opening, the whole list is redrawn, because the position is not used on
                // this path.
                RecyclerView.Adapter adapter = searchActivity.favAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
        }
    }
}
