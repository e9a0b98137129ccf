/*
 * Holds the search query and its results. Text written to queryState is exposed read-only as query
 * and passed through CommonUtilsKt.debounce with 200 ms. The result is wrapped in WrappedFlow and
 * shared as the state StateFlow in the view model's scope. The results list is filled from outside
 * by a flow collector.
 */
package search;

import androidx.lifecycle.ViewModelKt;

import datastore.WrappedFlow;

import kotlin.collections.CollectionsKt;

import app.documents.DocScanner;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;

import prefs.SharedPrefs;

import kotlinx.coroutines.CoroutineScope;

import app.util.CommonUtilsKt;

import app.ui2.LoadingViewModel;

public final class SearchViewModel extends LoadingViewModel {

    /**
     * Mutated by SearchResultCollector rather than by this class.
     */
    public final ArrayList results = new ArrayList();
    public final StateFlow query;
    public final MutableStateFlow queryState;
    public final StateFlow state;

    public SearchViewModel(SharedPrefs sharedPref) {
        super(null);
        MutableStateFlow queryFlow = StateFlowKt.MutableStateFlow("");
        this.queryState = queryFlow;
        this.query = FlowKt.asStateFlow(queryFlow);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        Flow debounced = CommonUtilsKt.debounce(queryState, 200L);
        WrappedFlow source = new WrappedFlow(debounced);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // DocScanner.files is read once, at construction, so later scans don't change this initial
        // value.
        ArrayList initial = DocScanner.files;
        // Upstream stays active for 5000 ms after the last subscriber leaves, and with
        // Long.MAX_VALUE the last value is never reset.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        // Share the search results in the view model scope, starting from the scanned files (or
        // an empty list when that is null).
        StateFlow initialValue = FlowKt.stateIn(source, scope, started, initial == null ? CollectionsKt.emptyList() : initial);
        this.state = initialValue;
    }
}
