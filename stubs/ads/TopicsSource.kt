// Stand-in for androidx privacy-sandbox TopicsManager (AAR not usable here).
package ads

import topics.TopicsRequestParams
import topics.TopicsResult

abstract class TopicsSource {
    abstract suspend fun getTopics(request: TopicsRequestParams): TopicsResult
}
