/*
 * Queries the purchase history of subscription products only and emits it as one list, using an
 * empty list when the query returns null.
 */
package app.billing.coroutines

import app.billing.coroutines.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<PurchaseHistoryRecord>>.fetchPurchaseHistoryCoroutine(
    billingClient: PlayStoreBillingClient,
) {
    val params = QueryPurchaseHistoryParams.newBuilder()
        .setProductType(BillingClient.ProductType.SUBS)
        .build()
    val result = billingClient.queryPurchaseHistory(params)
    emit(result ?: listOf())
}
