// Stand-ins for androidx privacy-sandbox GetTopicsRequest, GetTopicsResponse and Topic (AAR not usable here).
package topics

class TopicsRequestParams(val adsSdkName: String)

/**
 * Keeps no topics; GetTopicsResponse offers them through getTopics.
 */
class TopicsResult(topics: List<TopicItem>)

class TopicItem(taxonomyVersion: Long, modelVersion: Long, topicId: Int)
