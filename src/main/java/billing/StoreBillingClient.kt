package billing

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import purchase.ProductDetailsQueryResult
import purchase.PurchaseState

/**
 * The app's side of the app store. A flow that fails completes without a value and leaves its
 * error in [billingErrorCode].
 */
interface StoreBillingClient {
    val billingErrorCode: StateFlow<Int?>

    fun fetchProductDetails(queryParams: HashSet<QueryProductDetailsParams.Product>): Flow<ProductDetailsQueryResult?>

    fun buyProduct(activity: FragmentActivity, productId: String): Flow<PurchaseState>

    fun fetchPurchaseHistory(): Flow<List<PurchaseHistoryRecord>?>

    fun fetchPendingPurchases(): Flow<List<Purchase>?>

    fun acknowledgePurchase(purchase: Purchase): Flow<BillingResult?>
}
