/*
 * Continuation used when StoreReader.emit suspends; on resume it stores the result and calls emit
 * again with itself.
 */
package search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.datastore.StoreReader;

public final class SearchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StoreReader collector;

    public SearchContinuation(StoreReader storeReader, Continuation continuation) {
        super(continuation);
        this.collector = storeReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, following the usual Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
