/*
 * Tests that ShopActivity, opened with a ShopActivityStartDestination, lands its NavHostFragment
 * on the matching screen, and that the screen then shows data for the user signed in by
 * BillingScreens. Every test goes through BillingScreens.openShop. It starts a plain activity,
 * takes the intent that activity started and builds ShopActivity from it, so the destination and
 * mode reach the shop only through that intent. The promotion test redeems a code through the
 * subscription repository before opening, so the discount screen has a code to show.
 */
package com.belriria.student.feature.billing.parent

import androidx.navigation.fragment.NavHostFragment
import base.ComponentTestApp
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.BillingScreens
import com.belriria.student.feature.billing.sales.SalesFragment
import com.belriria.student.feature.billing.shownTexts
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import org.junit.After
import kotlinx.coroutines.flow.first
import lesson.LessonApp.Companion.offMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ShopActivityTest {
    private val screens by lazy { BillingScreens() }

    @After
    fun stop() = screens.close()

    /**
     * Finds the nav host by its container id. The cast fails if another fragment sits there.
     */
    private val ShopActivity.navHost
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    @Test
    fun theShopOpensOnItsStartScreenWithTheModeItWasOpenedIn() {
        val shop = screens.openShop(ShopActivityStartDestination.Shop, ShopActivityMode.ONBOARDING)

        assertEquals(R.id.shopFragment, shop.navHost.navController.currentDestination?.id)
        // The mode carried by the intent must reach the activity's view model.
        assertEquals(ShopActivityMode.ONBOARDING, shop.viewModel.mode().value)
        // Ends once the start screen has a view, so the test also fails if the shop fragment never
        // inflates.
        waitUntil { shop.navHost.childFragmentManager.primaryNavigationFragment?.view != null }
    }

    @Test
    fun aSalesOfferOpensOnTheOfferForItsPosition() {
        val shop = screens.openShop(ShopActivityStartDestination.Sales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)))

        assertEquals(R.id.shopSalesFragment, shop.navHost.navController.currentDestination?.id)
        // The cast holds because the current destination was just asserted to be the sales screen.
        val sales = shop.navHost.childFragmentManager.primaryNavigationFragment as SalesFragment
        waitUntil { "Unlock every lesson" in sales.binding.root.shownTexts() }
    }

    @Test
    fun aRedeemedPromotionCodeOpensOnItsDiscountAndTheTimeItLasts() {
        val subscriptions = screens.subscriptions
        // offMain runs the redemption and waits for its first emission before the shop opens.
        offMain { subscriptions.redeemPromotionCode("WELCOME30").first() }

        val shop = screens.openShop(ShopActivityStartDestination.DiscountSuccess)

        assertEquals(R.id.discountSuccessFragment, shop.navHost.navController.currentDestination?.id)
        val discount = { shop.navHost.childFragmentManager.primaryNavigationFragment?.view?.shownTexts().orEmpty() }
        waitUntil { "WELCOME30" in discount() }
        // The last shown text is the time left, for example 30 days 12:34:56 left. The regex
        // accepts any two-digit hours, minutes and seconds, and the text itself serves as the
        // failure message.
        assertTrue(discount().last(), discount().last().matches(Regex("30 days \\d\\d:\\d\\d:\\d\\d left")))
    }
}
