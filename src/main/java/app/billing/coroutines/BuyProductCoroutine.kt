/*
 * Starts a Play Store purchase for one product and emits a single outcome to the collector. It
 * looks up cached details by product id, picks a subscription offer token, builds the billing flow
 * parameters and launches the flow on the given activity. An OK launch waits for the first value
 * of the purchase-update flow, a cancel emits UserCanceled, and any other result throws.
 */
package app.billing.coroutines

import androidx.fragment.app.FragmentActivity
import billing.PurchaseFlowResult
import app.billing.coroutines.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.belriria.student.feature.billing.billing_client.PlayStoreBillingClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<Any>.buyProductCoroutine(
    billingClient: PlayStoreBillingClient,
    productId: String,
    activity: FragmentActivity,
) {
    val productDetails = billingClient.productDetailsMap[productId]

    // Uses the offer that contains the cheapest pricing phase
    val offerToken = if (productDetails?.subscriptionOfferDetails != null) {
        val cheaperOfferDetails =
            productDetails.subscriptionOfferDetails?.filter { it.pricingPhases.pricingPhaseList.isNotEmpty() }
                ?: listOf()

        val priceAndTokenPairs = cheaperOfferDetails.flatMap {
            it.pricingPhases.pricingPhaseList
        }

        // The minimum is taken across all offers' phases: with offer A priced 0 and 4990000 micros
        // and offer B at 1990000, the 0 phase wins, so A's token is used.
        val cheapestPricingPhaseToken =
            priceAndTokenPairs.minByOrNull { it.priceAmountMicros }

        if (cheapestPricingPhaseToken != null) {
            cheaperOfferDetails.find { it.pricingPhases.pricingPhaseList.contains(cheapestPricingPhaseToken) }?.offerToken
        } else null
    } else null

    val billingParams = productDetails?.let {

        val productDetailsParamsList =
            mutableListOf<ProductDetailsParams>(
                ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .apply {
                        offerToken?.let {
                            setOfferToken(it)
                        }
                    }
                    .build()
            )

        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
    } ?: throw IllegalStateException("Billing client: Purchasable product not found!")

    // A null client gives a null code, which falls through to the throwing branch.
    val resultCode = billingClient.client?.launchBillingFlow(activity, billingParams)?.responseCode

    if (resultCode == BillingResponseCode.OK) {
        // The flow is cold; first() starts it, takes its first emitted value and then cancels it.
        val data = flow {
            subscribeToPurchaseFlow(billingClient)
        }

        emit(data.first())
    } else if (resultCode == BillingResponseCode.USER_CANCELED) {
        emit(PurchaseFlowResult.UserCanceled)
    } else {
        throw IllegalStateException("Billing client: Not handled error code during launch purchase flow!")
    }
}
