/*
 * Turns the callback-based TopicsManager.getTopics call into a suspend function and maps its
 * response into a TopicList of TopicItem. fetch calls fetchTopics. fetchTopics builds the platform
 * request through buildRequest, which subclasses can override, then suspends until the
 * OutcomeReceiver resumes it with either the response or the exception.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import coroutines.MyCoroutineScope
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val mTopicsManager: TopicsManager) : MyCoroutineScope() {

    override suspend fun fetch(request: TopicsRequest): TopicList {
        return fetchTopics(request)
    }

    private suspend fun fetchTopics(request: TopicsRequest): TopicList {
        val getTopicsRequest = buildRequest(request)
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            val executor = Executor { it.run() }

            val callback = object : OutcomeReceiver<GetTopicsResponse, Exception> {
                override fun onResult(result: GetTopicsResponse) {
                    continuation.resume(result)
                }

                override fun onError(error: Exception) {
                    // Errors are rethrown to whoever called fetch.
                    continuation.resumeWithException(error)
                }
            }

            mTopicsManager.getTopics(getTopicsRequest, executor, callback)
        }
        // Each topic keeps its taxonomy version, model version and topic id, in that order.
        return TopicList(response.topics.map {
            TopicItem(it.getTaxonomyVersion(), it.getModelVersion(), it.getTopicId())
        })
    }

    /**
     * Only sdkName from the request is copied into the platform request.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.sdkName)
            .build()
    }
}
