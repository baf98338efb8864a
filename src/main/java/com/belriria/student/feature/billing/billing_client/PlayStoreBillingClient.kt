/*
 * Wraps the Play Billing library behind the StoreBillingClient interface and exposes each store
 * operation as a cold Flow. Every public operation passes through withBillingConnection, which
 * builds the BillingClient when none exists, starts its connection and waits for isConnected to
 * become true before running the request. Any error or timeout is logged and reported through
 * billingErrorCode instead of reaching the collector. Product details from fetchProductDetails are
 * cached by product ID, and both buyProduct and onPurchasesUpdated read that cache, so details
 * must be fetched before buying. Destroying an activity tears the client down, and the next
 * operation reconnects.
 */
package com.belriria.student.feature.billing.billing_client

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import billing.StoreBillingClient
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import connection.ConnectionStateListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import pricing.firstPricingPhase
import purchase.ProductDetailsQueryResult
import purchase.PurchaseInfo
import purchase.PurchaseState
import verification.VerifyProductRequest

class PlayStoreBillingClient(private val application: Application) : StoreBillingClient, PurchasesUpdatedListener,
    Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Connection bound used only by fetchPurchaseHistory, in milliseconds; it is much shorter
         * than the default.
         */
        private const val CHECK_TRIAL_TIMEOUT = 3000L
        private const val BILLING_INIT_TIMEOUT = 30000L
    }

    /**
     * Null means not built yet or torn down; withBillingConnection rebuilds it when null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Starts null and is set to 2 on any failure caught in withBillingConnection; this class never
     * resets it.
     */
    private val _billingErrorCode = MutableStateFlow<Int?>(null)
    override val billingErrorCode: StateFlow<Int?> = _billingErrorCode.asStateFlow()
    private val _verifyProductRequest = MutableStateFlow<VerifyProductRequest?>(null)
    val verifyProductRequest = _verifyProductRequest.asStateFlow()

    /**
     * Gate awaited by withBillingConnection before each operation; onActivityDestroyed sets it
     * back to false.
     */
    internal val isConnected = MutableStateFlow(false)
    /**
     * Keyed by productId; later fetches overwrite entries with the same ID, and nothing here
     * clears it, so entries outlive a reconnect.
     */
    private var productDetails: MutableMap<String, ProductDetails> = mutableMapOf()
    /**
     * Handoff between onPurchasesUpdated, which writes the outcome, and buyProduct, which waits
     * for the first non-null value.
     */
    private val purchaseResult = MutableStateFlow<PurchaseState?>(null)

    override fun fetchProductDetails(queryParams: HashSet<QueryProductDetailsParams.Product>): Flow<ProductDetailsQueryResult?> {
        val productDetailsFlow = flow {
            val result = requestProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(queryParams.toList()).build()
            )
            // Reached only on success, because requestProductDetails throws otherwise; a null
            // result (no client) is emitted without caching.
            result?.let { storeProductDetails(it.productDetailsList) }
            emit(result)
        }
        return productDetailsFlow.withBillingConnection("Fetch Product Price Details From Store")
    }

    override fun buyProduct(activity: FragmentActivity, productId: String): Flow<PurchaseState> {
        val purchaseFlow = flow {
            // An uncached product fails with ITEM_UNAVAILABLE, which withBillingConnection turns
            // into billingErrorCode 2.
            val productDetail = productDetails[productId]
                ?: throw BillingException(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetail)
                .apply {
                    // Subscriptions use the first offer's token; one-time products have no
                    // subscription offers, so no token is set.
                    productDetail.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) }
                }
                .build()
            // Cleared before launching so the wait below cannot pick up the outcome of an earlier
            // purchase.
            purchaseResult.value = null
            // If the client has become null, the flow completes without emitting anything.
            val launchResult = billingClient?.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams)).build()
            ) ?: return@flow
            if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingException(launchResult.responseCode)
            }
            // The outcome arrives through onPurchasesUpdated
            emit(purchaseResult.filterNotNull().first())
        }
        return purchaseFlow.withBillingConnection("Buy Product")
    }

    /**
     * Only the first purchase and its first product are read. A product missing from the cache
     * yields currency "-" and price -1. A non-OK code or an empty list yields Idle, which also
     * ends the wait in buyProduct.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        purchaseResult.value =
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                val productDetail = productDetails[list.first().products.first()]
                val currencyCode = productDetail?.let {
                    if (it.productType == BillingClient.ProductType.SUBS) {
                        // Subscriptions take their price from the first pricing phase of the offer
                        // details; one-time products use their single offer.
                        it.subscriptionOfferDetails?.firstPricingPhase()!!.priceCurrencyCode
                    } else  {
                        it.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                    }
                } ?: "-"
                val priceAmountMicros = productDetail?.let {
                    if (it.productType == BillingClient.ProductType.SUBS) {
                        it.subscriptionOfferDetails?.firstPricingPhase()!!.priceAmountMicros
                    } else  {
                        it.oneTimePurchaseOfferDetails!!.priceAmountMicros
                    }
                } ?: -1L
                PurchaseState.Purchased(
                    PurchaseInfo(
                        list.first(),
                        currencyCode,
                        priceAmountMicros,
                        null
                    )
                )
            } else {
                PurchaseState.Idle
            }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Any destroyed activity ends the connection and unregisters these callbacks;
     * initBillingClient registers them again on the next operation.
     */
    override fun onActivityDestroyed(activity: Activity) {
        isConnected.value = false
        billingClient?.endConnection()
        billingClient = null
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun fetchPurchaseHistory(): Flow<List<PurchaseHistoryRecord>?> {
        val purchaseHistoryFlow = flow {
            emit(
                requestPurchaseHistory(
                    QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                )
            )
        }
        // Passes the 3000 ms bound, so a slow store connection fails fast here.
        return purchaseHistoryFlow.withBillingConnection("Fetch Purchase History From Store", CHECK_TRIAL_TIMEOUT)
    }

    override fun fetchPendingPurchases(): Flow<List<Purchase>?> {
        val pendingPurchasesFlow = flow {
            emit(
                requestPurchases(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                )
            )
        }
        return pendingPurchasesFlow.withBillingConnection("Fetch Pending Purchases From Store")
    }

    override fun acknowledgePurchase(purchase: Purchase): Flow<BillingResult?> {
        val acknowledgeFlow = flow {
            // A non-OK acknowledge result throws inside requestAcknowledge, so only successful
            // results are emitted.
            emit(
                requestAcknowledge(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                )
            )
        }
        return acknowledgeFlow.withBillingConnection("Acknowledge Purchase")
    }

    private fun initBillingClient() {
        // Registering this as the listener routes purchase outcomes to onPurchasesUpdated; pending
        // purchases are enabled for one-time products.
        billingClient = BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // Registering for lifecycle callbacks lets onActivityDestroyed tear the client down.
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun startConnection() {
        // The listener is given this instance; does nothing when no client exists.
        billingClient?.startConnection(ConnectionStateListener(this))
    }

    private fun storeProductDetails(list: List<ProductDetails>) {
        productDetails.putAll(list.associateBy { it.productId })
    }

    // Connects the billing client within the given time before running the operation; failures end up in billingErrorCode
    private fun <T> Flow<T>.withBillingConnection(
        operationName: String,
        timeoutMillis: Long = BILLING_INIT_TIMEOUT
    ): Flow<T> {
        // Captured because inside the flow builder below, this refers to the collector, not the
        // upstream flow.
        val upstream = this
        return flow {
            // The timeout covers only building and connecting; the operation itself runs
            // afterwards with no bound.
            withTimeout(timeoutMillis) {
                // Building only when null keeps repeated calls from creating extra clients; later
                // calls just wait for the connection.
                if (billingClient == null) {
                    initBillingClient()
                    startConnection()
                }
                // Suspends until the flag is true; if that never happens, withTimeout throws and
                // the catch below handles it.
                isConnected.first { connected -> connected }
            }
            emitAll(upstream)
        }.catch { error ->
            Log.e("PlayStoreBillingClient", operationName, error)
            _billingErrorCode.value = 2
        }
    }

    /**
     * Returns null when there is no client, and throws on any non-OK response.
     */
    private suspend fun requestAcknowledge(params: AcknowledgePurchaseParams): BillingResult? =
        billingClient?.acknowledgePurchase(params)?.let { result ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingException(result.responseCode)
            }
            result
        }

    private suspend fun requestProductDetails(params: QueryProductDetailsParams): ProductDetailsQueryResult? =
        billingClient?.queryProductDetails(params)?.let { result ->
            val billingResult = result.billingResult
            val detailsList = result.productDetailsList
            // A null list is treated as a failure even when the response code is OK.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || detailsList == null) {
                throw BillingException(billingResult.responseCode)
            }
            ProductDetailsQueryResult(billingResult, detailsList)
        }

    private suspend fun requestPurchaseHistory(params: QueryPurchaseHistoryParams): List<PurchaseHistoryRecord>? =
        billingClient?.queryPurchaseHistory(params)?.let { result ->
            val billingResult = result.billingResult
            val records = result.purchaseHistoryRecordList
            // A null record list also counts as a failure, so callers only ever receive a list or
            // null from a missing client.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || records == null) {
                throw BillingException(billingResult.responseCode)
            }
            records
        }

    private suspend fun requestPurchases(params: QueryPurchasesParams): List<Purchase>? =
        billingClient?.queryPurchasesAsync(params)?.let { result ->
            val billingResult = result.billingResult
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw BillingException(billingResult.responseCode)
            }
            // Unlike the other queries, the list is returned without a null check.
            result.purchasesList
        }

    /**
     * The response code is kept only in the exception message, for the log in
     * withBillingConnection.
     */
    class BillingException(
        private val responseCode: Int
    ): Exception("Billing Error: $responseCode")
}
