/*
 * Receives an AdResource and stores it through setAdState at a fixed position in the favAdapter of
 * the owning list activity. The constructor captures the activity, the position and a type naming
 * the activity's class: 0 for DetailActivity, 1 for ImageDetailActivity, anything else for
 * SearchActivity. The three branches do the same work and differ only in the cast, which throws
 * ClassCastException if type and activity disagree.
 */
package app.detail.handlers;

import com.zalvifen.fileviewer.reader.common.BaseListFileActivity;
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;
import com.zalvifen.fileviewer.reader.feature.search.SearchActivity;

import kotlin.jvm.functions.Function1;
import app.util.CommonUtilsKt;
import app.ui2.DocListAdapter;
import app.adstate.AdResource;

/**
 * Updates the item at {@link #position} in the list of the owning activity.
 */
public final class ListFileCallback implements Function1<Object, Object> {
    public final int type;
    public final BaseListFileActivity activity;
    /**
     * Fixed at construction and never changed, so every call writes to this same index.
     */
    public final int position;

    public ListFileCallback(BaseListFileActivity activity, int position, int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.type;
        int i2 = this.position;
        BaseListFileActivity baseListFileActivity = this.activity;
        switch (i) {
            case 0:
                BaseListFileActivity detailActivity = (DetailActivity) baseListFileActivity;
                AdResource fileItem = (AdResource) obj;
                int companionVar = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                DocListAdapter favAdapter = detailActivity.favAdapter;
                // When favAdapter is null the result is dropped. Otherwise a null AdResource fails
                // checkNotNull instead of being stored.
                if (favAdapter != null) {
                    CommonUtilsKt.checkNotNull(fileItem);
                    favAdapter.setAdState(i2, fileItem);
                }
                return unit;
            case 1:
                BaseListFileActivity imageDetailActivity = (ImageDetailActivity) baseListFileActivity;
                AdResource fileItem2 = (AdResource) obj;
                int companionVar2 = ImageDetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(imageDetailActivity, "this$0");
                DocListAdapter favAdapter2 = imageDetailActivity.favAdapter;
                if (favAdapter2 != null) {
                    CommonUtilsKt.checkNotNull(fileItem2);
                    favAdapter2.setAdState(i2, fileItem2);
                }
                return unit;
            default:
                BaseListFileActivity searchActivity = (SearchActivity) baseListFileActivity;
                AdResource fileItem3 = (AdResource) obj;
                int companionVar3 = SearchActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(searchActivity, "this$0");
                DocListAdapter favAdapter3 = searchActivity.favAdapter;
                if (favAdapter3 != null) {
                    CommonUtilsKt.checkNotNull(fileItem3);
                    favAdapter3.setAdState(i2, fileItem3);
                }
                return unit;
        }
    }
}
