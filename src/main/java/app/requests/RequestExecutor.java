/*
 * Runs a topics request asynchronously and hands back a future for its result.
 */
package app.requests;

import app.dispatch.DispatcherHolder;

import app.scheduling.SchedulerDispatcher;

import com.bumptech.glide.d_2;

import app.topics.TopicsFetcher;
import app.topics.TopicsRequest;

import app.coroutines.CoroutineBuilders;

import app.util.CommonUtilsKt;
import app.util.CoroutineScopes;

import app.coroutines2.CoroutineDispatchers;

import app.futures.ResultFuture;

public final class RequestExecutor {
    public final TopicsFetcher dataScope;

    public RequestExecutor(TopicsFetcher dataScope) {
        this.dataScope = dataScope;
    }

    /**
     * Rejects a null request, then starts RequestCoroutine as an async coroutine, given this
     * executor and the request. It runs in a scope built from DispatcherHolder's dispatcher. The
     * deferred result goes through d_2.b to produce the returned future.
     */
    public ResultFuture loadRequest(TopicsRequest dataRequest) {
        CommonUtilsKt.checkNotNullParameter(dataRequest, "request");
        SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
        return d_2.b(CoroutineBuilders.async(CoroutineScopes.createScope(DispatcherHolder.dispatcher),
                new RequestCoroutine(this, dataRequest, null)));
    }
}
