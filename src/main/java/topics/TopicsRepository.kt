/*
 * Fetches ad topics from the platform TopicsManager and wraps them in a TopicsResult. getTopics
 * builds the request with the open buildRequest, suspends until TopicsReceiver resumes the
 * continuation with the response, then copies each topic's taxonomy version, model version and id.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import ads.TopicsSource

import kotlinx.coroutines.suspendCancellableCoroutine

import outcome.TopicsReceiver

abstract class TopicsRepository(
    private val mTopicsManager: TopicsManager
) : TopicsSource() {

    override suspend fun getTopics(request: TopicsRequestParams): TopicsResult {
        val topicsRequest = buildRequest(request)

        // Runnable::run runs the callback directly on the thread the manager delivers it on, with
        // no executor hop.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(
                topicsRequest,
                Runnable::run,
                TopicsReceiver(continuation)
            )
        }

        // An empty topics response yields a TopicsResult with an empty list.
        val topicItems = mutableListOf<TopicItem>()
        for (topic in response.topics) {
            topicItems.add(TopicItem(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
        }

        return TopicsResult(topicItems)
    }

    open fun buildRequest(request: TopicsRequestParams): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }
}
