// Stand-in for kotlinx `collectLatest` taking the Java suspend lambdas (TwoArgFunction); hands on to kotlinx.
package flows

import app.functional.TwoArgFunction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object FlowUtils {
    @JvmStatic
    suspend fun collectLatest(flow: Flow<*>, action: TwoArgFunction) {
        flow.collectLatest { value -> suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(value, it) } }
    }
}
