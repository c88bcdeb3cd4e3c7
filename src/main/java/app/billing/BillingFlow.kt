/*
 * A cold Flow wrapper: each collect re-collects upstream through a new mapper.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The upstream products, each mapped by SubscriptionPriceMapper (mapping id) before it reaches the collector. */
class BillingFlow(private val upstream: Flow<Any?>, private val owner: Any, private val id: Int) : Flow<Any?> {
    /**
     * owner and id are passed to the mapper unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(SubscriptionPriceMapper(collector, owner, id))
}
