/*
 * Wraps the platform TopicsManager callback API in a suspend function. getTopics runs fetchTopics,
 * which builds the platform request through the open buildTopicsRequest and suspends until the
 * manager's callback arrives. It then copies each returned topic into a TopicInfo with its
 * taxonomy version, model version and id. The list keeps the response's order and is empty when no
 * topics are returned.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(
    val mTopicsManager: TopicsManager
) {
    open suspend fun getTopics(
        request: TopicsQuery
    ): TopicsResult {
        return fetchTopics(request)
    }

    /**
     * Open, and fetchTopics always goes through it, so an override changes the request of every
     * fetch.
     */
    open fun buildTopicsRequest(
        request: TopicsQuery
    ): GetTopicsRequest {
        return TopicsRequestBuilders.configure(TopicsRequestBuilders.create())
            .build()
    }

    private suspend fun fetchTopics(
        request: TopicsQuery
    ): TopicsResult {
        val topicsRequest = buildTopicsRequest(request)

        // Suspend coroutine until result is propagated via onResult.
        val topicsResponse: GetTopicsResponse =
            suspendCancellableCoroutine { continuation ->
                mTopicsManager.getTopics(
                    topicsRequest,
                    Executor { it.run() },
                    OutcomeReceiverAdapter(continuation)
                )
            }
        // Each topic is copied field by field into the library-independent TopicInfo type.
        val topicKeys = mutableListOf<TopicInfo>()
        for (topic in topicsResponse.topics) {
            topicKeys.add(
                TopicInfo(
                    taxonomyVersion = topic.taxonomyVersion,
                    modelVersion = topic.modelVersion,
                    topicId = topic.topicId
                )
            )
        }

        return TopicsResult(topicKeys)
    }
}
