/*
 * Converts each product-detail value from an upstream flow and re-emits the result to delegate.
 * The wrapperId given at construction picks the conversion, and owner is cast inside each branch:
 * to BillingRepositoryProvider for ids 0 to 2, and to Premium_1_Activity for ids other than 0 to
 * 3. An owner of the wrong type for its id throws ClassCastException on the first emit. Null
 * products are not dropped; they reach the conversion and yield a fallback value.
 */
package app.billing

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity

import com.shady.billing.model.SubscriptionProduct

import kotlinx.coroutines.flow.FlowCollector

import logging.Logger

import billingapi.ProductDetails as ProductInfo

import util.ResultUtils

class SubscriptionPriceMapper(
    private val delegate: FlowCollector<Any?>,
    val owner: Any,
    private val wrapperId: Int
) : FlowCollector<Any?> {

    // wrapperId selects the mapping applied to each product before it is forwarded to delegate
    override suspend fun emit(value: Any?) {
        // Cases 0, 1 and 2 run the same code and emit whatever owner's formatProduct returns for
        // the product, null included.
        when (wrapperId) {
            0 -> {
                val product = value as ProductInfo?
                val mapped = (owner as BillingRepositoryProvider).formatProduct(product)
                delegate.emit(mapped)
            }
            1 -> {
                val product = value as ProductInfo?
                val mapped = (owner as BillingRepositoryProvider).formatProduct(product)
                delegate.emit(mapped)
            }
            2 -> {
                val product = value as ProductInfo?
                val mapped = (owner as BillingRepositoryProvider).formatProduct(product)
                delegate.emit(mapped)
            }
            3 -> {
                val product = value as ProductInfo?
                val productDetails: SubscriptionProduct? =
                    if (product == null) null else ResultUtils.toSubscriptionProduct(product)
                // Starts as the literal text "null", which is emitted when the product is null and
                // has no offer price.
                var formattedText: String? = "null"
                if (product != null && productDetails != null) {
                    product.offer()
                    product.toString()
                    Logger.log()
                    formattedText = productDetails.formattedPrice
                } else {
                    // When the product cannot be turned into a SubscriptionProduct, the offer's
                    // price is used instead; if that is also null, the "null" text stays.
                    val fallbackStr = product?.offer()?.price
                    if (fallbackStr != null) formattedText = fallbackStr
                }
                delegate.emit(formattedText)
            }
            else -> {
                val product = value as ProductInfo?
                val activity = owner as Premium_1_Activity
                val productDetails: SubscriptionProduct? =
                    if (product == null) null else ResultUtils.toSubscriptionProduct(product)
                // The Triple order is trial period, then duration with price, then the trial flag;
                // collectors must destructure in that order.
                val mapped = if (product != null && productDetails != null) {
                    val weekly = productDetails.durationWithPrice(activity)
                    val period = productDetails.freeTrialPeriod(activity)
                    val trialAvailable = productDetails.isFreeTrialAvailable()
                    Triple(period, weekly, trialAvailable)
                } else {
                    // These fixed values keep the same Triple shape when product is null or
                    // conversion fails, so the collector handles one type either way.
                    Triple("4-days", "\$19/week", true)
                }
                delegate.emit(mapped)
            }
        }
    }
}
