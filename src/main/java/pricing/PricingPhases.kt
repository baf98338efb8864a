package pricing

import com.android.billingclient.api.ProductDetails

/** The first pricing phase of the first offer. */
fun List<ProductDetails.SubscriptionOfferDetails>.firstPricingPhase(): ProductDetails.PricingPhase =
    first().pricingPhases.pricingPhaseList.first()
