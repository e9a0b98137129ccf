package datastore;

import app.datastore.StoreReader;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The search step over a flow of query texts: every query reaches the collector as the list of
 * scanned files whose names contain it (StoreReader kind 1).
 */
public final class WrappedFlow implements Flow<Object> {
    public final Flow upstream;

    public WrappedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(new StoreReader(collector, 1), continuation);
    }
}
