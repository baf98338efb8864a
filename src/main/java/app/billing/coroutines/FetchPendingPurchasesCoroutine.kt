/*
 * Gathers purchases that are not yet acknowledged, subscriptions first and then in-app products,
 * and emits them as one list with PurchaseResult flagged true for subscriptions and false for
 * in-app.
 */
package app.billing.coroutines

import billing.PurchaseResult
import app.billing.coroutines.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<PurchaseResult>>.fetchPendingPurchasesCoroutine(
    billingClient: PlayStoreBillingClient,
) {
    val params = QueryPurchasesParams.newBuilder()
    params.setProductType(BillingClient.ProductType.SUBS)

    // A null query result counts as no purchases.
    val subscriptions =
        billingClient.queryPurchases(params.build())?.filter { !it.isAcknowledged }?.map {
            PurchaseResult(it, true)
        } ?: listOf()

    // The builder is reused, so only the second build sees this type.
    params.setProductType(BillingClient.ProductType.INAPP)

    val products =
        billingClient.queryPurchases(params.build())?.filter { !it.isAcknowledged }?.map {
            PurchaseResult(it, false)
        } ?: listOf()

    emit(subscriptions + products)
}
