/*
 * Handles three search-screen callbacks, picked by the mode set at construction. Mode 0 takes a
 * clicked View and toggles the toolbar search. Mode 1 takes an index and asks the ads loader for a
 * key built from it. Any other mode writes the typed text into the view model's queryState, which
 * feeds the search pipeline.
 */
package search;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.search.SearchActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.loader2.FileListLoader;

import app.util.CommonUtilsKt;

public final class SearchActionLambda implements Function1<Object, Object> {
    public final int mode;
    public final SearchActivity activity;

    public SearchActionLambda(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        SearchActivity searchActivity = this.activity;
        switch (this.mode) {
            case 0: {
                View it = (View) p0;
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                searchActivity.toolbarHelper.toggleSearch();
                return unit;
            }
            case 1: {
                int index = ((Integer) p0).intValue();
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                ((FileListLoader) searchActivity.adsViewModel.getValue()).load("home_tab_native_" + index);
                return unit;
            }
            default: {
                String text = (String) p0;
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                // Writing here starts the view model's query flow and does not filter anything
                // directly.
                searchActivity.getSearchViewModel().queryState.setValue(text);
                return unit;
            }
        }
    }
}
