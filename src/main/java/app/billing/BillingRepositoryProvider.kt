/*
 * Caches the manager in BillingManager.instance and recreates it when its client's context is not
 * the current application object.
 */
package app.billing

import android.app.ActivityThread
import android.content.Context
import billingapi.ProductDetails
import util.ResultUtils

/** Holds the app's one BillingManager, created on first use from the application context. */
class BillingRepositoryProvider {
    /**
     * A null product gives null.
     */
    fun formatProduct(product: ProductDetails?): Any? = product?.let { ResultUtils.toSubscriptionProduct(it) }

    companion object {
        @JvmStatic
        @Synchronized
        fun getInstance(): BillingManager {
            val app: Context = ActivityThread.currentApplication()
            val current = BillingManager.instance
            // This is an identity check (===): a manager built from any other Context instance is
            // replaced.
            if (current != null && current.billingClient.context === app) return current
            // @Synchronized keeps two threads from both building a manager.
            return BillingManager(app).also { BillingManager.instance = it }
        }

        @JvmStatic
        fun getRepository(): BillingManager = getInstance()
    }
}
