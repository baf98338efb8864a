/*
 * Prices a set of products in two queries, split by their isSubscription flag, and emits one
 * merged map of product details.
 */
package app.billing.coroutines

import billing.ProductDetailsResult
import com.android.billingclient.api.ProductDetails
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<Map<String, ProductDetails>>.fetchProductPriceDetailsCoroutine(
    products: HashSet<ProductDetailsResult>,
    billingClient: PlayStoreBillingClient,
) {
    // groupBy leaves out a key no entry has, so that group becomes an empty list.
    val productsByIsSubscription = products.groupBy { it.isSubscription }
    val inAppProduct = productsByIsSubscription[true]?.map { it.productDetails } ?: listOf()
    val subscription = productsByIsSubscription[false]?.map { it.productDetails } ?: listOf()

    val pricedInAppProducts =
        inAppProductDetails(productDetailsList = inAppProduct, client = billingClient)

    val pricedSubscriptions =
        subscriptionProductDetails(productDetailsList = subscription, client = billingClient)

    // combine emits once both flows have a value; on equal keys, pricedSubscriptions wins as the
    // right operand of +.
    val allPricedProduct = combine(pricedInAppProducts, pricedSubscriptions) { a, b -> a + b }

    emit(allPricedProduct.first())
}
