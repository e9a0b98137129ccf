/*
 * Routes clicks on the scanned-image search screen to the activity: kind 0 goes to
 * handleBackClick, and any other kind clears the search and hides the keyboard.
 */
package app.scan.search;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedImageActivity;

import app.util.CommonUtilsKt;

public final class SearchImageClickListener implements View.OnClickListener {

    /**
     * kind is fixed per listener, so one class serves several buttons by being constructed with
     * different values.
     */
    public final int kind;
    public final SearchScannedImageActivity activity;

    public SearchImageClickListener(SearchScannedImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultPosition = SearchScannedImageActivity.DEFAULT_POSITION;

        switch (kind) {
            case 0 -> {
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                activity.handleBackClick();
            }

            default -> {
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                activity.clearSearchAndHideKeyboard();
            }
        }
    }
}
