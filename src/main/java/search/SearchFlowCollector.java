/*
 * A Kotlin suspend lambda in its compiled state-machine form that collects the view model's query
 * flow into a mode-0 SearchResultCollector. invoke builds a fresh instance through create and runs
 * it. invokeSuspend uses label to tell a first entry, which starts collection, from a resume,
 * which only checks the result.
 */
package search;

import com.zalvifen.fileviewer.reader.feature.search.SearchActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collects the search view model's query flow into the screen (SearchResultCollector mode 0)
 * for as long as the activity's lifecycle scope runs.
 */
public final class SearchFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchActivity activity;
    public int label;

    public SearchFlowCollector(SearchActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs a new instance from create, so the label state belongs to one run
        // and is never shared between launches.
        return ((SearchFlowCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchFlowCollector(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // label is set before collect so that, if collect suspends, the later resume lands in
            // the else branch instead of collecting again.
            this.label = 1;
            if (this.activity.getSearchViewModel().query.collect(new SearchResultCollector(this.activity, 0), this) == suspended) {
                // COROUTINE_SUSPENDED tells the caller that collect has parked; the coroutine
                // machinery calls invokeSuspend again when it resumes.
                return suspended;
            }
        } else {
            // A resumed run ends here: a failed result is rethrown, otherwise the lambda completes
            // with Unit.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
