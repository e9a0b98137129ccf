/*
 * Flow collector for the search screen, picked by mode. Mode 0 receives query text and stores it
 * in favAdapter so rows can use it, then redraws every row. Any other mode receives a result list,
 * copies it into the view model's results, and asks the activity to rebuild its list. Neither path
 * suspends.
 */
package search;

import com.zalvifen.fileviewer.reader.feature.search.SearchActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import app.ui.DocFileAdapter;

import app.util.CommonUtilsKt;

public final class SearchResultCollector implements FlowCollector {
    public final int mode;
    public final SearchActivity activity;

    public SearchResultCollector(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        SearchActivity searchActivity = this.activity;
        switch (this.mode) {
            case 0: {
                String text = (String) obj;
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                DocFileAdapter docFileAdapter = searchActivity.favAdapter;
                // With no adapter yet, that query text is dropped and is not kept for later.
                if (docFileAdapter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                    docFileAdapter.searchQuery = text;
                    docFileAdapter.notifyDataSetChanged();
                }
                return unit;
            }
            default: {
                List results = (List) obj;
                int defaultIndex = SearchActivity.DEFAULT_INDEX;
                // Clearing and refilling keeps the same results list instance, so anything holding
                // a reference to it sees the new contents.
                searchActivity.getSearchViewModel().results.clear();
                searchActivity.getSearchViewModel().results.addAll(results);
                searchActivity.refreshList();
                return unit;
            }
        }
    }
}
