/*
 * Handles two kinds of click on the scanned-PDF search screen: kind 0 acts as back, and any other
 * kind clears the search and hides the keyboard.
 */
package app.scan.search;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedPdfActivity;

import databinding.ActivitySearchScannedPdfBinding;

import app.util.CommonUtilsKt;

import app.ui.adapters.IntentFactory;

public final class SearchPdfClickListener implements View.OnClickListener {

    public final int kind;
    public final SearchScannedPdfActivity activity;

    public SearchPdfClickListener(SearchScannedPdfActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IntentFactory companion = SearchScannedPdfActivity.Companion;

        switch (kind) {
            case 0 -> {
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // Back first leaves an active search: if the search field has focus, it clears the
                // search and hides the keyboard; otherwise it finishes the activity.
                ActivitySearchScannedPdfBinding binding = activity.getPdfBinding();
                if (binding != null) {
                    if (binding.edtSearch.hasFocus()) {
                        activity.clearSearchAndHideKeyboard();
                    } else {
                        activity.finish();
                    }
                } else {
                    // A binding that is not yet set up ends in an uninitialized-property
                    // exception, not a silent no-op.
                    CommonUtilsKt.throwUninitializedProperty("binding");
                    throw null;
                }
            }

            default -> {
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                activity.clearSearchAndHideKeyboard();
            }
        }
    }
}
