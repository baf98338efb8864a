package app.billing

import api.ProductApi
import api.toModel
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import com.belriria.student.model.billing.Product
import com.belriria.student.model.user.SubscriptionState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import price.PriceAdapter
import purchase.PurchaseState
import verification.VerifyProductRequest

/**
 * The product repository: the products the backend sells, their store details, and store
 * purchases verified with the backend. Store calls that fail give no value (null or empty); the
 * store client keeps their error in its billingErrorCode.
 */
class BillingViewModel(
    private val productApi: ProductApi,
    private val billingClient: PlayStoreBillingClient,
    priceAdapter: PriceAdapter,
) {

    /** The error code of the last store call that failed, if any. */
    val billingErrorCode: StateFlow<Int?> get() = billingClient.billingErrorCode

    suspend fun getProducts(): List<Product> = productApi.getProducts().map { it.toModel() }

    suspend fun getProduct(productId: String): Product = productApi.getProduct(productId).toModel()

    /** The store's details (prices, offers) of [products]. The store takes one product type per query. */
    suspend fun getProductDetails(products: List<Product>): List<ProductDetails> =
        products.groupBy { it.isSubscription }.flatMap { (isSubscription, group) ->
            val query = group.mapTo(HashSet()) { product ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.id)
                    .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                    .build()
            }
            billingClient.fetchProductDetails(query).firstOrNull()?.productDetailsList.orEmpty()
        }

    /**
     * Runs the store's purchase flow for [productId] from [activity]; null when the store failed. The product's
     * details must have been fetched first.
     */
    suspend fun buyProduct(activity: FragmentActivity, productId: String): PurchaseState? =
        billingClient.buyProduct(activity, productId).firstOrNull()

    /**
     * Verifies each product of [purchase] with the backend, then acknowledges the purchase in the
     * store, which the store requires of every purchase the app grants.
     */
    suspend fun verifyPurchase(purchase: Purchase): SubscriptionState {
        val state = purchase.products
            .map { productApi.verifyPurchase(VerifyProductRequest(it, purchase.purchaseToken)) }
            .last()
        if (!purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(purchase).firstOrNull()
        }
        return state
    }

    /** Verifies the store's purchase history again; null when the store has nothing to restore. */
    suspend fun restorePurchases(): SubscriptionState? {
        var state: SubscriptionState? = null
        billingClient.fetchPurchaseHistory().firstOrNull().orEmpty().forEach { record ->
            record.products.forEach { productId ->
                state = productApi.verifyPurchase(VerifyProductRequest(productId, record.purchaseToken))
            }
        }
        return state
    }

    /**
     * Verifies the paid one-time purchases the store holds unacknowledged, e.g. ones paid after the
     * purchase screen was left. Purchases still waiting for payment are skipped. Returns the
     * purchases verified.
     */
    suspend fun verifyPendingPurchases(): List<Purchase> {
        val paid = billingClient.fetchPendingPurchases().firstOrNull().orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
        paid.forEach { verifyPurchase(it) }
        return paid
    }
}
