/*
 * Tests PlayStoreBillingClient on its own, built from the application and with no app component.
 * The client fetches product details, runs a purchase flow from a FragmentActivity, acknowledges
 * purchases, reads history and pending purchases, and reports billingErrorCode. buyProduct relies
 * on a prior fetchProductDetails: the last test skips the fetch and gets no state, while the
 * others fetch first. A purchase recorded in PlayStoreStandIn before buying decides whether
 * buyProduct reports Purchased or Idle.
 */
package com.belriria.student.feature.billing.billing_client

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import purchase.PurchaseState
import stubs.PlayStoreStandIn

@RunWith(RobolectricTestRunner::class)
class PlayStoreBillingClientTest {
    private val client = PlayStoreBillingClient(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun product(id: String, type: String) =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()

    /**
     * Asks for pro_yearly and pro_lifetime, both typed as SUBS, and returns the details list of
     * the first response. The !! throws if that response is null.
     */
    private fun fetchDetails() = runBlocking {
        client.fetchProductDetails(
            hashSetOf(product("pro_yearly", BillingClient.ProductType.SUBS), product("pro_lifetime", BillingClient.ProductType.SUBS))
        ).first()!!.productDetailsList
    }

    @Test
    fun theStoreAnswersUnpaid() = runBlocking {
        val details = fetchDetails()

        // pro_lifetime is a one-time product, not a subscription.
        assertEquals(listOf("pro_yearly"), details.map { it.productId })
        // Billing prices are in micros, a million per currency unit, so 59_990_000 is 59.99.
        assertEquals(59_990_000L, details.single { it.productId == "pro_yearly" }.subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first().priceAmountMicros)
        // With no purchase recorded, the first state of the flow is Idle.
        assertEquals(PurchaseState.Idle, client.buyProduct(activity, "pro_yearly").first())
        assertEquals(emptyList<Any>(), client.fetchPurchaseHistory().first())
        assertEquals(emptyList<Any>(), client.fetchPendingPurchases().first())
        assertEquals(null, client.billingErrorCode.value)
    }

    @Test
    fun aRecordedPurchaseCompletesTheFlowAndIsAcknowledged() = runBlocking {
        // Recorded before buying, so the purchase flow returns this token.
        val token = PlayStoreStandIn.recordPurchase("pro_yearly")
        fetchDetails()

        val state = client.buyProduct(activity, "pro_yearly").first() as PurchaseState.Purchased
        // first() waits for one emission, so the acknowledgement has gone through before
        // isAcknowledged is checked below.
        client.acknowledgePurchase(state.purchaseInfo.purchase).first()

        assertEquals(token, state.purchaseInfo.purchase.purchaseToken)
        assertEquals("EUR", state.purchaseInfo.currencyCode)
        assertEquals(59_990_000L, state.purchaseInfo.priceAmountMicros)
        assertEquals(listOf(token), client.fetchPurchaseHistory().first()!!.map { it.purchaseToken })
        assertTrue(PlayStoreStandIn.isAcknowledged(token))
    }

    @Test
    fun aProductNotFetchedCannotBeBoughtAndLeavesTheErrorCode() = runBlocking {
        // toList collects until the flow completes, so an empty list means buyProduct finished
        // without emitting any state.
        assertEquals(emptyList<PurchaseState>(), client.buyProduct(activity, "pro_yearly").toList())
        assertEquals(2, client.billingErrorCode.value)
    }
}
