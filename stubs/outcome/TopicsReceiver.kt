// Stand-in for androidx.core's continuation-backed OutcomeReceiver (AAR not usable here).
package outcome

import android.adservices.topics.GetTopicsResponse
import android.os.OutcomeReceiver
import kotlinx.coroutines.CancellableContinuation

class TopicsReceiver(continuation: CancellableContinuation<GetTopicsResponse>) : OutcomeReceiver<GetTopicsResponse, Exception> {
    /**
     * Drops the result; androidx resumes the continuation with it.
     */
    override fun onResult(result: GetTopicsResponse) {
    }
}
