/*
 * billing() fetches the shared manager and points its single purchase listener at this view model
 * on every call.
 */
package app.billing

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** View model of the premium screen: joins the billing manager and tells the screen when a purchase made it premium. */
class ActivityHelper : ViewModel() {
    val finishFlow = MutableStateFlow(false)

    fun billing(): BillingManager {
        val manager = BillingRepositoryProvider.getInstance()
        // On each purchase, finishFlow takes the manager's current subscribed flag, so it turns
        // true only when that flag is set.
        manager.purchaseListener = { finishFlow.value = manager.subscribedFlag }
        return manager
    }

    fun billingManager(): BillingManager? = billing()
}
