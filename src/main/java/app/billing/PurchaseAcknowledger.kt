package app.billing

import com.android.billingclient.api.Purchase

/**
 * Passes the token of every purchase whose state is not 4 to the billing manager.
 */
object PurchaseAcknowledger {

    suspend fun acknowledge(purchases: List<Purchase>, acknowledger: BillingManager) {
        for (purchase in purchases) {
            val purchaseData = purchase.c
            // A missing purchaseState reads as 1, so such purchases are consumed.
            val purchaseState = purchaseData.optInt("purchaseState", 1)

            if (purchaseState != 4) {
                val token = purchase.purchaseToken
                BillingManager.consumePurchase(acknowledger, token)
            }
        }
    }
}
