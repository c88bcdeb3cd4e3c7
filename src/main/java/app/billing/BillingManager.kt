/*
 * Wraps a billing client to connect to the Play Store billing service, load product details and
 * purchases, launch purchases and consume them. Construction starts the connection, and a
 * successful setup calls onBillingSetupFinished, which queries subscription and in-app details and
 * then both purchase lists. Detail responses are routed into per-product StateFlows that the UI
 * can observe, and purchase results pass through processPurchases, which stores the subscription
 * flag and token in shared preferences. launchPurchaseFlow checks and builds the buy request, asks
 * the service for a buy intent, and starts ProxyBillingActivity with it. New purchases reported to
 * onPurchasesUpdated are consumed in the background by the companion's retrying consumePurchase.
 */
package app.billing

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import billingapi.BillingClientImpl
import billingapi.BillingClientStateListener
import billingapi.BillingFlowParams
import billingapi.BillingFlowParamsBuilder
import billingapi.BillingResult
import billingapi.BillingResults
import billingapi.BillingServiceConnection
import billingapi.BillingTask
import billingapi.BuyIntentTask
import billingapi.ConsumeListener
import billingapi.ProductDetails
import billingapi.ProductDetailsParams
import billingapi.ProductDetailsResponseListener
import billingapi.PurchasesReceiver
import billingapi.PurchasesResponseListener
import billingapi.PurchasesUpdatedListener
import billingapi.QueryProduct
import billingapi.QueryProductBuilder
import billingapi.QueryProductDetailsParams
import billingapi.SubscriptionUpdateBuilder

import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzx

import consume.ConsumeParams

import helper.BillingHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import logging.Logger
import logging.Logger as LogTree
import prefs.AppPreferences
import products.ProductIds
import query.QueryBuilder
import state.ProductsState
import tasks.TimeoutTask

/**
 * One object serves as the client's purchases-updated, connection-state, product-details and
 * purchases listener, so every asynchronous billing answer comes back to the methods of this
 * class.
 */
class BillingManager(applicationContext: Context) : PurchasesUpdatedListener, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesResponseListener {

    companion object {
        /**
         * Volatile so that a write from one thread is seen by reads on other threads without extra
         * locking.
         */
        @Volatile
        var instance: BillingManager? = null

        /**
         * Tries to consume one purchase token up to three times and returns true only when an
         * attempt reports code 0 or 7. A null token throws at once, while an empty token is passed
         * on and reported by the client as INVALID_PURCHASE_TOKEN.
         */
        @JvmStatic
        suspend fun consumePurchase(this_context: BillingManager, purchaseToken: String?): Boolean {
            if (purchaseToken == null) throw IllegalArgumentException("Purchase token must be set")
            val params = ConsumeParams()
            params.purchaseToken = purchaseToken

            var attempt = 1
            // Attempts run as 1, 2 and 3, and the loop ends early only through a return or a
            // break.
            while (attempt < 4) {
                // Stays at 500 unless the client reports a result right away
                var responseCode = 500
                var lastResult: BillingResult? = null
                // The client is read again on every attempt, so a reconnected client is used by
                // later retries.
                val billingClient = this_context.billingClient
                // The listener writes into this attempt's local variables, which lets the checks
                // below see results that are delivered synchronously.
                val listener = ConsumeListener { result ->
                    responseCode = result.responseCode
                    lastResult = result
                }

                // Each failed precondition reports its result to the listener right away, so
                // responseCode is already set when the checks after this chain run.
                if (!billingClient.isReady()) {
                    val result = BillingResults.SERVICE_DISCONNECTED
                    billingClient.logger.logFailure(com.bumptech.glide.c_2.r(2, 3, result))
                    listener.onConsumeResponse(result)
                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                    zzb.zzk("BillingClient", "Please provide a valid purchase token.")
                    val result = BillingResults.INVALID_PURCHASE_TOKEN
                    billingClient.logger.logFailure(com.bumptech.glide.c_2.r(26, 3, result))
                    listener.onConsumeResponse(result)
                } else if (!billingClient.apiV9Supported) {
                    val result = BillingResults.FEATURE_NOT_SUPPORTED
                    billingClient.logger.logFailure(com.bumptech.glide.c_2.r(27, 3, result))
                    listener.onConsumeResponse(result)
                } else if (billingClient.executeAsync(
                        BillingTask(billingClient, params, listener, 1),
                        30000L,
                        TimeoutTask(billingClient, listener, 12),
                        billingClient.resultHandler()
                    ) == null
                ) {
                    val failure_result = billingClient.connectionErrorResult()
                    billingClient.logger.logFailure(com.bumptech.glide.c_2.r(25, 3, failure_result))
                    listener.onConsumeResponse(failure_result)
                }

                // Code 0 ends the method with success.
                if (responseCode == 0) {
                    Logger.tag("BillingManager")
                    LogTree.info()
                    return true
                }
                // Code 7 also returns true, so the caller treats it the same as a completed
                // consumption.
                if (responseCode == 7) {
                    Logger.tag("BillingManager")
                    LogTree.error()
                    return true
                }

                // Codes 6 and -1 are retried after a backoff of 2^attempt × 500 ms: 1000 ms after
                // the first attempt, 2000 ms after the second and 4000 ms after the third.
                if (listOf(6, -1).contains(responseCode)) {
                    // Exponential backoff before the next attempt
                    val delay_between_retries = Math.pow(2.0, attempt.toDouble()).toLong() * 500L
                    delay(delay_between_retries)
                    // A warning is logged only when another attempt will follow, since the third
                    // attempt is the last.
                    if (attempt < 3) {
                        Logger.tag("BillingManager")
                        LogTree.warn()
                    }
                } else if (listOf(2, 3, 5).contains(responseCode) || listOf(4, -2, 8, 1).contains(responseCode)) {
                    Logger.tag("BillingManager")
                    LogTree.error()
                    break
                }

                // Any other code, including the 500 start value, goes on to the next attempt
                // without a delay.
                attempt++
            }

            // Reached after three attempts without code 0 or 7, or after a non-retryable code.
            return false
        }
    }

    /**
     * The last purchase list accepted by processPurchases, kept so that an equal list arriving
     * again can be skipped.
     */
    var purchases: List<Purchase>? = null
    /**
     * Called after a successful purchase update that carried at least one purchase.
     */
    var purchaseListener: (() -> Unit)? = null
    /**
     * Set once a purchased token has been found. After that, processPurchases ignores every later
     * call for the lifetime of this instance.
     */
    var subscribedFlag = false

    /**
     * Background scope on the Default dispatcher. Consumption coroutines started from
     * onPurchasesUpdated run here.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Default)
    /**
     * Holds the is_subscribe and purchase_key values that processPurchases writes.
     */
    val preferences = AppPreferences(applicationContext)

    /**
     * Starts as LOADING and is set to LOADED or EMPTY by each successful product-details response.
     */
    val productsState = MutableStateFlow(ProductsState.LOADING)
    /**
     * The product flows stay null until routeProducts receives a product with a matching type and
     * id.
     */
    val lifetimeState = MutableStateFlow<ProductDetails?>(null)
    val yearlyState = MutableStateFlow<ProductDetails?>(null)
    val weeklyState = MutableStateFlow<ProductDetails?>(null)
    val monthlyState = MutableStateFlow<ProductDetails?>(null)

    /**
     * Read-only views of the mutable states, so observers cannot write the values.
     */
    val productsFlow: StateFlow<ProductsState> = productsState.asStateFlow()
    val yearlyFlow: StateFlow<ProductDetails?> = yearlyState.asStateFlow()
    val lifetimeFlow: StateFlow<ProductDetails?> = lifetimeState.asStateFlow()
    val monthlyFlow: StateFlow<ProductDetails?> = monthlyState.asStateFlow()

    val billingClient: BillingClientImpl

    /**
     * This init block comes after the state properties, so they already exist when setup callbacks
     * fire synchronously during construction.
     */
    init {
        billingClient = BillingClientImpl(applicationContext, this)

        // An already-ready client skips binding and reports OK at once, which immediately starts
        // the product and purchase queries.
        if (billingClient.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClient.logger.logSuccess(com.bumptech.glide.c_2.s(6))
            onBillingSetupFinished(BillingResults.OK)
        } else {
            billingClient.apply {
                // A connection state of 1 or 3 reports a failure without binding; any other state
                // starts a new bind.
                when (connectionState) {
                    1 -> {
                        zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                        val result = BillingResults.CLIENT_CONNECTING
                        logger.logFailure(com.bumptech.glide.c_2.r(37, 6, result))
                        onBillingSetupFinished(result)
                    }

                    3 -> {
                        zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                        val result = BillingResults.SERVICE_DISCONNECTED
                        logger.logFailure(com.bumptech.glide.c_2.r(38, 6, result))
                        onBillingSetupFinished(result)
                    }

                    else -> {
                        // The state is set to 1 before binding, so a second setup attempt made
                        // during this one takes the first branch above.
                        connectionState = 1
                        zzb.zzj("BillingClient", "Starting in-app billing setup.")
                        // The service connection receives this manager as its state listener.
                        serviceConnection = BillingServiceConnection(this, this@BillingManager)

                        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                        intent.setPackage("com.android.vending")

                        @Suppress("DEPRECATION")
                        val services = context.packageManager.queryIntentServices(intent, 0)

                        // Stays 1 when a service is found but has no serviceInfo. It becomes 41
                        // when no service resolves, 40 for a package or class mismatch and 39 when
                        // the bind call fails, and it is logged with the failure.
                        var responseCode = 1
                        var bound = false
                        // Only the first resolved service is considered.
                        if (services != null && !services.isEmpty()) {
                            val serviceInfo = services[0].serviceInfo
                            if (serviceInfo != null) {
                                val packageName = serviceInfo.packageName
                                val className = serviceInfo.name

                                // Binding goes ahead only when the service belongs to
                                // com.android.vending and has a class name.
                                if ("com.android.vending" == packageName && className != null) {
                                    val component = ComponentName(packageName, className)

                                    val servicesIntent = Intent(intent)
                                    servicesIntent.component = component
                                    // The library version is sent as an extra on the bind intent.
                                    servicesIntent.putExtra("playBillingLibraryVersion", libraryVersion)

                                    if (context.bindService(servicesIntent, serviceConnection, 1)) {
                                        zzb.zzj("BillingClient", "Service was bonded successfully.")
                                        bound = true
                                    } else {
                                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                                        responseCode = 39
                                    }
                                } else {
                                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                                    responseCode = 40
                                }
                            }
                        } else {
                            responseCode = 41
                        }

                        // On any failure the state drops back to 0, so a new setup can be tried,
                        // and BILLING_UNAVAILABLE is reported synchronously.
                        if (!bound) {
                            connectionState = 0
                            zzb.zzj("BillingClient", "Billing service unavailable on device.")
                            val result = BillingResults.BILLING_UNAVAILABLE
                            logger.logFailure(com.bumptech.glide.c_2.r(responseCode, 6, result))
                            onBillingSetupFinished(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates and builds the purchase parameters for one product, asks the service for a buy
     * intent, and starts ProxyBillingActivity with it. A null product only logs and returns.
     * Invalid parameter combinations throw, while service-side failures end the inner block with a
     * BillingResult.
     */
    fun launchPurchaseFlow(activity: Premium_1_Activity, productDetails: ProductDetails?) {
        if (productDetails == null) {
            Logger.error()
            return
        }

        val flowBuilder = BillingFlowParamsBuilder()
        val updateBuilder = SubscriptionUpdateBuilder()
        // Setting skipOldPurchaseCheck lets the check at the old-purchase validation pass even
        // though no old token or external transaction id is given.
        updateBuilder.skipOldPurchaseCheck = true
        flowBuilder.subscriptionUpdateParams = updateBuilder

        val paramsBuilder = BillingHelper()
        paramsBuilder.productDetails = productDetails
        if (productDetails.oneTimeOfferDetails() != null) {
            paramsBuilder.offerToken = productDetails.oneTimeOfferDetails().offerToken
        }
        paramsBuilder.offerToken = ""
        // Both zzx calls receive the value to check and the message used if it is missing.
        zzx.zzc(paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
        zzx.zzc(paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.")
        val paramsList = listOf(ProductDetailsParams(paramsBuilder))
        flowBuilder.productDetailsParamsList = ArrayList(paramsList)

        val skuList = flowBuilder.skuDetailsList as ArrayList<*>?
        val hasSkus = skuList != null && !skuList.isEmpty()
        val productList = flowBuilder.productDetailsParamsList as List<*>?
        val hasProducts = productList != null && !productList.isEmpty()

        // Exactly one of the SKU list and the product list must be non-empty; otherwise an
        // IllegalArgumentException is thrown.
        if (!hasSkus && !hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (hasSkus && hasProducts) {
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
        // The SKU branch never completes normally: it either throws IllegalArgumentException for a
        // null entry or reaches a throw, so only the product path continues.
        if (hasSkus) {
            val skus = flowBuilder.skuDetailsList as ArrayList<*>
            if (skus.contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if (skus.size > 1) {
                com.google.android.gms.internal.ads.a_2.u(skus[0])
                throw NullPointerException()
            }
        } else {
            val products = flowBuilder.productDetailsParamsList as List<*>
            val first = products[0] as ProductDetailsParams?
            for (index in products.indices) {
                val item = products[index] as ProductDetailsParams?
                    ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                if (index != 0) {
                    val details = item.productDetails
                    if (details.productType != first!!.productDetails.productType && details.productType != "play_pass_subs") {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            // optString returns an empty string for a missing key, so products without a
            // packageName compare as equal to each other.
            val packageName = first!!.productDetails.json.optString("packageName")
            for (element in products) {
                val item = element as ProductDetailsParams
                // The package-name rule is skipped whenever either the first product or the
                // current one is play_pass_subs.
                if (first.productDetails.productType != "play_pass_subs" && item.productDetails.productType != "play_pass_subs"
                    && packageName != item.productDetails.json.optString("packageName")
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
        }

        val flowParams = BillingFlowParams()
        if (hasSkus) {
            com.google.android.gms.internal.ads.a_2.u((flowBuilder.skuDetailsList as ArrayList<*>)[0])
            throw NullPointerException()
        }
        // True only when the first product's JSON has a non-empty packageName. This value later
        // forces extra-params support and adds skuPackageName to the bundle.
        flowParams.hasPackageName = hasProducts &&
            !((flowBuilder.productDetailsParamsList as List<*>)[0] as ProductDetailsParams).productDetails.json.optString("packageName").isEmpty()
        flowParams.obfuscatedAccountId = flowBuilder.accountId as String?
        flowParams.obfuscatedProfileId = flowBuilder.profileId as String?

        val subscriptionUpdate = flowBuilder.subscriptionUpdateParams as SubscriptionUpdateBuilder
        // Both isEmpty(null) calls return true, so hasOldPurchase and hasExternalTransaction are
        // both false. With skipOldPurchaseCheck set, neither check below throws.
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransaction = !TextUtils.isEmpty(null)
        if (hasOldPurchase && hasExternalTransaction) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!subscriptionUpdate.skipOldPurchaseCheck && !hasOldPurchase && !hasExternalTransaction) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }

        // Every update value is zero or null here, so the update fields add no proration mode, old
        // token or external transaction id to the request.
        val updateValues = androidx.activity.result.j_2()
        updateValues.c = null
        updateValues.a = 0
        updateValues.b = 0
        updateValues.d = null
        flowParams.subscriptionUpdateParams = updateValues

        val skuDetails = flowBuilder.skuDetailsList as ArrayList<*>?
        flowParams.skuDetailsList = if (skuDetails != null) ArrayList(skuDetails) else ArrayList<Any?>()
        flowParams.offerPersonalized = flowBuilder.offerPersonalized
        val productParams = flowBuilder.productDetailsParamsList as List<*>?
        flowParams.productDetailsParamsList = if (productParams != null) zzaf.zzj(productParams) else zzaf.zzk()

        // The not-ready case is only logged here; the inner block reports SERVICE_DISCONNECTED
        // itself.
        if (!billingClient.isReady()) {
            Logger.tag("BillingManager")
            LogTree.error()
        }

        val client = billingClient
        // Each failing check returns its result from this labelled block. Most of them also pass
        // the result to notifyPurchasesUpdated, but the missing-listener case only logs.
        val billingResult: BillingResult = run launch@{
            // Without a purchases listener registered on the client's broadcast manager, no buy
            // intent is requested, because purchase results would have nowhere to go.
            if (client.broadcastManager == null || (client.broadcastManager.receiver as PurchasesReceiver).listener == null) {
                val result = BillingResults.NO_PURCHASES_LISTENER
                client.logger.logFailure(com.bumptech.glide.c_2.r(12, 2, result))
                return@launch result
            }

            if (!client.isReady()) {
                val result = BillingResults.SERVICE_DISCONNECTED
                client.logger.logFailure(com.bumptech.glide.c_2.r(2, 2, result))
                client.notifyPurchasesUpdated(result)
                return@launch result
            }

            val skuItems = ArrayList<Any?>()
            skuItems.addAll(flowParams.skuDetailsList as ArrayList<*>)
            val productItems = flowParams.productDetailsParamsList as List<*>
            com.google.android.gms.internal.ads.a_2.u(zzak.zza(skuItems, null))
            // The first product supplies the productId and productType sent to the buy task; the
            // cast fails if the entry is not ProductDetailsParams.
            val firstProduct = zzak.zza(productItems, null) as ProductDetailsParams
            val details = firstProduct.productDetails
            val productId = details.productId
            val productType = details.productType

            // Subscription products need subscription support on the client.
            if (productType == "subs" && !client.subscriptionsSupported) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                val result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED
                client.logger.logFailure(com.bumptech.glide.c_2.r(9, 2, result))
                client.notifyPurchasesUpdated(result)
                return@launch result
            }

            val flowUpdate = flowParams.subscriptionUpdateParams as androidx.activity.result.j_2
            // Extra params are needed when any of these optional values is set. With the update
            // values zeroed above, only the account id, profile id, package name or
            // personalized-offer flag can trigger this.
            if ((flowParams.obfuscatedAccountId != null || flowParams.obfuscatedProfileId != null
                    || flowUpdate.d != null || flowUpdate.a != 0 || flowUpdate.b != 0
                    || flowParams.hasPackageName || flowParams.offerPersonalized) && !client.extraParamsSupported
            ) {
                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                val result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED
                client.logger.logFailure(com.bumptech.glide.c_2.r(18, 2, result))
                client.notifyPurchasesUpdated(result)
                return@launch result
            }

            // More than one SKU needs multi-item support.
            if (skuItems.size > 1 && !client.multiItemSupported) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                val result = BillingResults.MULTI_ITEM_NOT_SUPPORTED
                client.logger.logFailure(com.bumptech.glide.c_2.r(19, 2, result))
                client.notifyPurchasesUpdated(result)
                return@launch result
            }

            // Any ProductDetails-based purchase needs product details support on the client, so
            // past this point a non-empty product list implies that support.
            if (!productItems.isEmpty() && !client.productDetailsSupported) {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                val result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED
                client.logger.logFailure(com.bumptech.glide.c_2.r(20, 2, result))
                client.notifyPurchasesUpdated(result)
                return@launch result
            }

            val future: Future<*>?
            val errorCode: Int
            // With extra params the request is built as a bundle and sent through BuyIntentTask;
            // otherwise a plain BillingTask is used. errorCode records which path was taken for
            // logging.
            if (client.extraParamsSupported) {
                val pendingPurchasesEnabled = client.apiV9Supported
                val alternativeBillingEnabled = client.alternativeBillingEnabled
                val libraryVersion = client.libraryVersion
                val bundle = Bundle()
                bundle.putString("playBillingLibraryVersion", libraryVersion)
                // A non-zero b wins over a, and a mode is added only when one of them is non-zero.
                if (flowUpdate.b != 0) {
                    bundle.putInt("prorationMode", flowUpdate.b)
                } else if (flowUpdate.a != 0) {
                    bundle.putInt("prorationMode", flowUpdate.a)
                }
                if (!TextUtils.isEmpty(flowParams.obfuscatedAccountId)) {
                    bundle.putString("accountId", flowParams.obfuscatedAccountId)
                }
                if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                    bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId)
                }
                if (flowParams.offerPersonalized) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOfNulls<String>(1))))
                }
                if (!TextUtils.isEmpty(flowUpdate.c as String?)) {
                    bundle.putString("oldSkuPurchaseToken", flowUpdate.c as String?)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(flowUpdate.d as String?)) {
                    bundle.putString("originalExternalTransactionId", flowUpdate.d as String?)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                // These capability flags come from the client and are sent as booleans only when
                // they are true.
                if (pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true)
                }

                // The SKU list is empty on every path that reaches here, so the product branch
                // below builds the bundle.
                if (!skuItems.isEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    val iterator = skuItems.iterator()
                    if (iterator.hasNext()) {
                        com.google.android.gms.internal.ads.a_2.u(iterator.next())
                        throw NullPointerException()
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (skuItems.size > 1) {
                        val additionalSkus = ArrayList<String>(skuItems.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skuItems.size - 1)
                        if (1 < skuItems.size) {
                            com.google.android.gms.internal.ads.a_2.u(skuItems[1])
                            throw NullPointerException()
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    // Lists sized one less than the product count hold every product after the
                    // first. Three products give two additionalSkus entries, while a single
                    // product leaves them empty and they are not added.
                    val additionalSkus = ArrayList<String>(productItems.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productItems.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerTokens = ArrayList<String>()
                    val serializedDocIds = ArrayList<String>()
                    for (index in 0 until productItems.size) {
                        val item = productItems[index] as ProductDetailsParams
                        val itemDetails = item.productDetails
                        if (!itemDetails.detailsToken.isEmpty()) {
                            skuDetailsTokens.add(itemDetails.detailsToken)
                        }
                        // One offer token is added per product, even an empty one, so
                        // SKU_OFFER_ID_TOKEN_LIST always has one entry per product.
                        offerTokens.add(item.offerToken)
                        if (!TextUtils.isEmpty(itemDetails.serializedDocId)) {
                            serializedDocIds.add(itemDetails.serializedDocId)
                        }
                        if (index > 0) {
                            additionalSkus.add((productItems[index] as ProductDetailsParams).productDetails.productId)
                            additionalSkuTypes.add((productItems[index] as ProductDetailsParams).productDetails.productType)
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (!serializedDocIds.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }

                // The product path always adds SKU_OFFER_ID_TOKEN_LIST, so a client without
                // offer-token support stops here with OFFER_TOKEN_NOT_SUPPORTED.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenSupported) {
                    val result = BillingResults.OFFER_TOKEN_NOT_SUPPORTED
                    client.logger.logFailure(com.bumptech.glide.c_2.r(21, 2, result))
                    client.notifyPurchasesUpdated(result)
                    return@launch result
                }

                // The first product's packageName, when present, is added as skuPackageName and
                // feeds the API version choice below.
                val hasSkuPackageName = if (!TextUtils.isEmpty(firstProduct.productDetails.json.optString("packageName"))) {
                    bundle.putString("skuPackageName", firstProduct.productDetails.json.optString("packageName"))
                    true
                } else {
                    false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }

                // A PROXY_PACKAGE extra on the launching activity's intent is passed on together
                // with that package's versionName, or "package not found" when the package manager
                // cannot resolve it.
                val activityIntent: Intent? = activity.intent
                if (activityIntent == null) {
                    zzb.zzk("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            client.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }

                // Chooses the API version for the buy request. Because the product list is
                // non-empty and product details support was checked above, this path picks 17.
                val apiVersion = if (client.productDetailsSupported && !productItems.isEmpty()) {
                    17
                } else if (client.apiV15Supported && hasSkuPackageName) {
                    15
                } else if (client.apiV9Supported) {
                    9
                } else {
                    6
                }
                // The buy task has a 5000 ms limit, no timeout task, and its result handled on the
                // UI handler.
                future = client.executeAsync(
                    BuyIntentTask(client, apiVersion, productId, productType, flowParams, bundle),
                    5000L,
                    null,
                    client.uiHandler
                )
                errorCode = 78
            } else {
                future = client.executeAsync(BillingTask(client, productId, productType, 0), 5000L, null, client.uiHandler)
                errorCode = 80
            }

            try {
                // A null future means the task could not be scheduled, and this is reported as
                // SERVICE_DISCONNECTED.
                if (future == null) {
                    val result = BillingResults.SERVICE_DISCONNECTED
                    client.logger.logFailure(com.bumptech.glide.c_2.r(25, 2, result))
                    client.notifyPurchasesUpdated(result)
                    return@launch result
                }
                // Blocks the calling thread for up to 5000 ms while waiting for the buy bundle.
                val buyBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                val responseCode = zzb.zzb(buyBundle, "BillingClient")
                val debugMessage = zzb.zzg(buyBundle, "BillingClient")
                if (responseCode != 0) {
                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val result = BillingResults.create(responseCode, debugMessage)
                    // Logged with 23 when a bundle came back, otherwise with the path's errorCode
                    // (78 or 80).
                    client.logger.logFailure(com.bumptech.glide.c_2.r(if (buyBundle != null) 23 else errorCode, 2, result))
                    client.notifyPurchasesUpdated(result)
                    return@launch result
                }
                // On success the buy PendingIntent from the bundle is handed to
                // ProxyBillingActivity, which the activity starts. The purchase outcome arrives
                // later through onPurchasesUpdated.
                val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                proxyIntent.putExtra("BUY_INTENT", buyBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(proxyIntent)
            } catch (e: Exception) {
                // Timeouts and cancellations from the future map to SERVICE_TIMEOUT; every other
                // exception maps to SERVICE_DISCONNECTED.
                if (e is TimeoutException || e is CancellationException) {
                    zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                    val result = BillingResults.SERVICE_TIMEOUT
                    client.logger.logFailure(com.bumptech.glide.c_2.r(4, 2, result))
                    client.notifyPurchasesUpdated(result)
                    return@launch result
                }
                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                val result = BillingResults.SERVICE_DISCONNECTED
                client.logger.logFailure(com.bumptech.glide.c_2.r(5, 2, result))
                client.notifyPurchasesUpdated(result)
                return@launch result
            }

            // OK is produced only after the proxy activity has been started.
            BillingResults.OK
        }

        // The computed billingResult is not returned to the caller; failures reach the app only
        // where notifyPurchasesUpdated was called.
        Logger.tag("BillingManager")
        LogTree.debug()
    }

    /**
     * Only code 0 starts the queries. Any other setup result is just logged, and nothing here
     * retries the connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        Logger.tag("BillingManager")
        LogTree.debug()

        if (responseCode == 0) {
            Logger.tag("BillingManager")
            LogTree.debug()

            // The subscription and in-app detail queries answer separately, so
            // onProductDetailsResponse runs once per query.
            queryProductDetails(
                productType = "subs",
                productIds = ProductIds.SUBSCRIPTION_IDS
            )

            queryProductDetails(
                productType = "inapp",
                productIds = ProductIds.INAPP_IDS
            )

            Logger.tag("BillingManager")
            LogTree.debug()
            // Both purchase types are queried, and each answer goes through onPurchasesResult into
            // processPurchases.
            queryPurchases(productType = "subs")
            queryPurchases(productType = "inapp")
        }
    }

    /**
     * Called once per detail query. Because subscription and in-app results come separately,
     * productsState ends up reflecting whichever response arrived last. A non-zero code leaves
     * every state unchanged.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: ArrayList<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            0 -> {
                val products = productDetailsList

                when {
                    // An empty successful response sets EMPTY and routes nothing, so earlier
                    // product values are kept.
                    products.isEmpty() -> {
                        Logger.tag("BillingManager")
                        LogTree.error()
                        productsState.value = ProductsState.EMPTY
                        routeProducts(products = emptyList())
                    }

                    else -> {
                        productsState.value = ProductsState.LOADED
                        routeProducts(products)
                    }
                }
            }

            else -> {
                Logger.tag("BillingManager")
                LogTree.error()
            }
        }
    }

    /**
     * Purchases from a completed flow are consumed on the background scope, while processPurchases
     * and the listener run at once without waiting for consumption to finish.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val responseCode = billingResult.responseCode

        Logger.tag("BillingManager")
        LogTree.debug()

        when (responseCode) {
            0 -> {
                // A successful update with no purchases calls processPurchases(null), which
                // changes nothing.
                if (!purchases.isNullOrEmpty()) {
                    scope.launch {
                        for (purchase in purchases) {
                            consumePurchase(this@BillingManager, purchase.purchaseToken)
                        }
                    }
                    processPurchases(purchases)
                    purchaseListener?.invoke()
                } else {
                    processPurchases(null)
                }
            }

            1 -> {
                // user canceled the purchase
                Logger.tag("BillingManager")
                LogTree.info()
            }

            // Codes 5 and 7 are only logged, and codes not listed here are ignored.
            5 -> {
                Logger.tag("BillingManager")
                LogTree.error()
            }

            7 -> {
                Logger.tag("BillingManager")
                LogTree.info()
            }
        }
    }

    /**
     * Receives the answer to each queryPurchases call. Failures, including the synchronous ones
     * raised in queryPurchases, are only logged.
     */
    override fun onPurchasesResult(billingResult: BillingResult, purchasesList: List<Purchase>) {
        val responseCode = billingResult.responseCode

        if (responseCode == 0) {
            processPurchases(purchasesList)
        } else {
            Logger.tag("BillingManager")
            LogTree.error()
        }
    }

    /**
     * Matches each product by type and id to one of the state flows, and ignores ids with no
     * matching branch. A later product with the same id replaces the earlier value.
     */
    fun routeProducts(products: List<ProductDetails>) {
        for (product in products) {
            val category = product.productType

            when (category) {
                "inapp" -> {
                    when (product.productId) {
                        "lifetime" -> lifetimeState.value = product
                    }
                }

                "subs" -> {
                    when (product.productId) {
                        "yearly" -> yearlyState.value = product
                        "weekly" -> weeklyState.value = product
                        "monthly" -> monthlyState.value = product
                    }
                }
            }

            Logger.tag("BillingManager")
            LogTree.debug()

            Logger.tag("BillingManager")
            LogTree.debug()
        }
    }

    /**
     * Records whether any purchase in the list is PURCHASED with a non-empty token and stores the
     * result in preferences. A null list does nothing, and once subscribedFlag is set every call
     * returns at once.
     */
    fun processPurchases(purchasesList: List<Purchase>?) {
        if (subscribedFlag) {
            return
        }

        Logger.tag("BillingManager")
        LogTree.debug()

        if (purchasesList != null) {
            // The list is compared with List equality against the last one stored. For example, if
            // subscription purchases and then in-app purchases both arrive as empty lists, the
            // first call stores an empty list and writes false, and the second call finds an equal
            // list and returns.
            val unchanged = purchasesList == this.purchases
            if (!unchanged) {
                this.purchases = purchasesList
            }

            if (unchanged) {
                Logger.tag("BillingManager")
                LogTree.debug()
                return
            }

            // Only the first matching purchase's token is kept.
            val purchaseToken = purchasesList.firstOrNull {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && it.purchaseToken.length > 0
            }?.purchaseToken
            Log.e("sas", "processPurchases: ${purchasesList.size} purchase(s)")

            // A found token sets the flag and writes is_subscribe true plus the token, so later
            // calls can no longer clear them.
            if (purchaseToken != null) {
                subscribedFlag = true
                preferences.sharedPreferences.edit().putBoolean("is_subscribe", true).apply()
                preferences.sharedPreferences.edit().putString("purchase_key", purchaseToken).apply()
                return
            }

            // With no purchased token, the stored values are reset to false and an empty key.
            // Since the two purchase types answer separately, the type processed later can
            // overwrite this.
            preferences.sharedPreferences.edit().putBoolean("is_subscribe", false).apply()
            preferences.sharedPreferences.edit().putString("purchase_key", "").apply()
        }
    }

    /**
     * Builds a detail query for one product type and sends it to the client. Invalid input throws,
     * and connection problems are reported synchronously to onProductDetailsResponse with an empty
     * list.
     */
    fun queryProductDetails(productType: String, productIds: List<String>) {
        val builder = QueryBuilder(null as Any?)
        val productList = ArrayList<QueryProduct>()
        for (productId in productIds) {
            val productBuilder = QueryProductBuilder()
            productBuilder.productId = productId
            productBuilder.productType = productType
            // The first_party type is rejected on the first id, because this builder sets no
            // serialized doc id.
            if ("first_party" == productType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            productList.add(QueryProduct(productBuilder))
        }
        // An empty id list throws here rather than being sent.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // play_pass_subs products are left out of the type set, so they may be mixed with one
        // other type.
        val productTypes = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        builder.productList = zzaf.zzj(productList)

        val query_params = QueryProductDetailsParams(builder)

        val this_billing_client = this.billingClient
        when {
            !this_billing_client.isReady() -> {
                val g_ = BillingResults.SERVICE_DISCONNECTED
                this_billing_client.logger.logFailure(com.bumptech.glide.c_2.r(2, 7, g_))
                onProductDetailsResponse(g_, ArrayList())
            }

            !this_billing_client.productDetailsSupported -> {
                zzb.zzk("BillingClient", "Querying product details is not supported.")
                val g_ = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED
                this_billing_client.logger.logFailure(com.bumptech.glide.c_2.r(20, 7, g_))
                onProductDetailsResponse(g_, ArrayList())
            }

            // The query gets a 30000 ms limit and a TimeoutTask built with this listener. When the
            // future is null, the connection error result is reported instead.
            this_billing_client.executeAsync(
                BillingTask(this_billing_client, query_params, this, 3),
                30_000L,
                TimeoutTask(this_billing_client, this, 15),
                this_billing_client.resultHandler()
            ) == null -> {
                val error_g_ = this_billing_client.connectionErrorResult()
                this_billing_client.logger.logFailure(com.bumptech.glide.c_2.r(25, 7, error_g_))
                onProductDetailsResponse(error_g_, ArrayList())
            }
        }
    }

    /**
     * Requests the purchases of one product type. A client that is not ready, or an empty or null
     * type, is answered synchronously through onPurchasesResult with an empty list and no query is
     * sent.
     */
    fun queryPurchases(productType: String?) {
        billingClient.apply {
            when {
                !isReady() -> {
                    val g_ = BillingResults.SERVICE_DISCONNECTED
                    logger.logFailure(com.bumptech.glide.c_2.r(2, 9, g_))
                    onPurchasesResult(g_, zzaf.zzk())
                }

                TextUtils.isEmpty(productType) -> {
                    zzb.zzk("BillingClient", "Please provide a valid product type.")
                    val g_ = BillingResults.INVALID_PRODUCT_TYPE
                    logger.logFailure(com.bumptech.glide.c_2.r(50, 9, g_))
                    onPurchasesResult(g_, zzaf.zzk())
                }

                else -> {
                    // The query runs with a 30000 ms limit and a TimeoutTask that reports to this
                    // manager, and its answer arrives later through onPurchasesResult.
                    val future = executeAsync(
                        BillingTask(this, productType, this@BillingManager, 2),
                        30_000L,
                        TimeoutTask(this, this@BillingManager, 14),
                        resultHandler()
                    )

                    // A null future means scheduling failed, and the connection error result is
                    // passed on with an empty list.
                    if (future == null) {
                        val failure_result = connectionErrorResult()
                        logger.logFailure(com.bumptech.glide.c_2.r(25, 9, failure_result))
                        onPurchasesResult(failure_result, zzaf.zzk())
                    }
                }
            }
        }
    }
}
