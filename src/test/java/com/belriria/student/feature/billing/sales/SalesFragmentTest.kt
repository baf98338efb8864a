/*
 * Tests SalesFragment opened in ShopActivity on the SHOP position. It checks the offer's headline,
 * its discount and the store's prices for its products. It also checks that restoring a recorded
 * purchase shows an InfoFragment whose button finishes the shop, after which the backend counts
 * the user as pro. showOffer is the shared entry: it opens the shop through BillingScreens and
 * waits for the headline, so every assertion runs on a loaded offer.
 */
package com.belriria.student.feature.billing.sales

import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import base.ComponentTestApp
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.BillingScreens
import com.belriria.student.feature.billing.info.InfoFragment
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.billing.shownTexts
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.PlayStoreStandIn

// Tall enough to show the whole offer.
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class, qualifiers = "w360dp-h1000dp")
class SalesFragmentTest {
    private val screens by lazy { BillingScreens() }

    @After
    fun stop() = screens.close()

    private val ShopActivity.navHost
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /**
     * single() throws unless exactly one SalesFragment is attached under the nav host.
     */
    private fun ShopActivity.sales() = navHost.childFragmentManager.fragments.filterIsInstance<SalesFragment>().single()

    private fun showOffer(): ShopActivity {
        val shop = screens.openShop(ShopActivityStartDestination.Sales(SalesMode.FetchByPosition(SalesPosition.SHOP)))
        // The headline appearing among the shown texts marks the offer as loaded.
        waitUntil { "Spring sale: learn more for less" in shop.sales().binding.root.shownTexts() }
        return shop
    }

    @Test
    fun theOfferShowsItsProductsWithTheStoresPrices() {
        val shop = showOffer()

        val texts = shop.sales().binding.root.shownTexts()
        // Compares the headline and the text right after it as a pair, so 40% off must follow the
        // headline in view order.
        assertEquals(listOf("Spring sale: learn more for less", "40% off"), texts.subList(texts.indexOf("Spring sale: learn more for less"), texts.indexOf("Spring sale: learn more for less") + 2))
        // containsAll ignores order, so each product name and price only has to be shown
        // somewhere.
        assertTrue(texts.containsAll(listOf("Pro yearly", "59.99 EUR / year", "Pro monthly", "9.99 EUR / month")))
    }

    @Test
    fun aRestoredPurchaseClosesTheOfferOnceTheInfoSheetIsDismissed() {
        // Recorded before the offer opens, so the restore finds a pro_monthly purchase.
        PlayStoreStandIn.recordPurchase("pro_monthly")
        val shop = showOffer()

        // performIdentifierAction runs the toolbar's restore item the way a tap on it would.
        shop.sales().binding.toolbar.menu.performIdentifierAction(R.id.restore_purchases, 0)
        val info = { shop.navHost.childFragmentManager.fragments.filterIsInstance<InfoFragment>().firstOrNull() }
        waitUntil { info()?.view != null }
        assertEquals("Purchase restored", info()!!.binding.title.text.toString())
        (info()!!.binding.actionButton.root as ViewGroup).getChildAt(0).performClick()

        // The shop finishes only after the info sheet's button is clicked. isPro then asks the
        // backend, not the screen.
        waitUntil { shop.isFinishing }
        assertTrue(screens.isPro())
    }
}
