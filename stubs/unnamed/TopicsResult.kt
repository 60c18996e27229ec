// Stand-in for the privacy sandbox Topics API types around TopicsFetcher: request, result, topic, request builder and callback adapter.
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** What a caller asks TopicsFetcher for; the base fetcher asks the same whatever it is. */
class TopicsQuery

data class TopicInfo(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)

data class TopicsResult(val topics: List<TopicInfo>)

object TopicsRequestBuilders {
    fun create(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /** The call is recorded as an observation, as the platform does by default. */
    fun configure(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder =
        builder.setShouldRecordObservation(true)
}

/** Resumes the waiting coroutine with the platform call's result or error. */
class OutcomeReceiverAdapter<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    /**
     * A second result or error makes resume throw IllegalStateException. The androidx continuation
     * receiver ignores every call after the first.
     */
    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: E) = continuation.resumeWithException(error)
}
