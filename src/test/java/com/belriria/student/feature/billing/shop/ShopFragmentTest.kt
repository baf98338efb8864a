/*
 * Tests ShopFragment as the start screen of the shop graph hosted by BillingScreens.host. It
 * covers the five rows with backend texts and store prices, buying and restoring against
 * PlayStoreStandIn, the family product sheet and back navigation. showShop sets host, which the
 * sheet helper reads, so every test calls it first. Rows are picked by position: index 2 is Pro
 * yearly and index 3 is Pro family, as the listing test fixes. After a store action, isPro asks
 * the backend and isAcknowledged asks PlayStoreStandIn.
 */
package com.belriria.student.feature.billing.shop

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.BillingScreens
import com.belriria.student.feature.billing.family_product_info.FamilyProductInfoFragment
import com.belriria.student.feature.billing.info.InfoFragment
import com.belriria.student.feature.billing.pro_welcome.ProWelcomeFragment
import com.belriria.student.feature.billing.shownTexts
import base.ComponentTestApp
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp.Companion.offMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.PlayStoreStandIn

@RunWith(RobolectricTestRunner::class)
// Tall enough to show every row.
@Config(application = ComponentTestApp::class, qualifiers = "w360dp-h1000dp")
class ShopFragmentTest {
    private val screens by lazy { BillingScreens() }
    /**
     * Set by showShop. Calling sheet before that throws.
     */
    private lateinit var host: NavHostFragment

    @After
    fun stop() = screens.close()

    private fun showShop(): ShopFragment {
        host = screens.host()
        // The shop is the graph's start destination, so the cast to the primary fragment is done
        // without waiting.
        val shop = host.childFragmentManager.primaryNavigationFragment as ShopFragment
        // rows() reads the RecyclerView's current child views, so five means the header and all
        // four products are laid out.
        waitUntil { shop.rows().size == 5 }
        return shop
    }

    /**
     * Reads the list's child views in layout order, not the adapter's items.
     */
    private fun ShopFragment.rows(): List<View> =
        binding.shopRecyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * The first attached dialog of type T under the host, or null once it has been dismissed.
     */
    private inline fun <reified T : DialogFragment> sheet(): T? =
        host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun theShopListsTheBackendsProductsWithTheStoresPrices() {
        val shop = showShop()

        // Each inner list holds one row's visible texts in view order. Best value appears only on
        // the yearly row.
        assertEquals(
            listOf(
                listOf("Go Pro", "Every lesson, the chatbots and the flash cards, without limits."),
                listOf("Pro monthly", "Every lesson and the chatbots, billed each month.", "9.99 EUR / month"),
                listOf("Best value", "Pro yearly", "Every lesson and the chatbots for a year, at the price of eight months.", "59.99 EUR / year"),
                listOf("Pro family", "Pro for a year for up to four people in one household.", "89.99 EUR / year"),
                listOf("Pro for life", "Pay once, keep Pro for good.", "149.99 EUR once"),
            ),
            shop.rows().map { it.shownTexts() }
        )
    }

    @Test
    fun buyingWithoutPayingInTheStoreLeavesTheUserUnpaid() {
        val shop = showShop()

        // Row 2 is Pro yearly. With no purchase recorded in PlayStoreStandIn, the flow ends
        // without payment.
        shop.rows()[2].performClick()
        // The condition is already true, so the checks follow after a single call of waitUntil.
        waitUntil { true }

        assertFalse(screens.isPro())
        // The shop stays on its own screen, and no welcome is pushed.
        assertTrue(host.navController.currentDestination?.id == R.id.shopFragment)
    }

    @Test
    fun restoringWithNothingInTheStoreSaysSoAndTheSheetCloses() {
        val shop = showShop()

        shop.binding.toolbar.menu.performIdentifierAction(R.id.restore_purchases, 0)
        waitUntil { sheet<InfoFragment>()?.view != null }
        val info = sheet<InfoFragment>()!!
        // The title reports that the store had nothing to restore.
        assertEquals("Nothing to restore", info.binding.title.text.toString())

        (info.binding.actionButton.root as android.view.ViewGroup).getChildAt(0).performClick()
        // The button closes the sheet only, and the user stays unpaid.
        waitUntil { sheet<InfoFragment>() == null }
        assertFalse(screens.isPro())
    }

    @Test
    fun aPurchaseRecordedInTheStoreIsRestoredAndTheBackendMakesTheUserPro() {
        // Recorded before the shop loads, so restoring finds this token in the store's history.
        val token = PlayStoreStandIn.recordPurchase("pro_yearly")
        val shop = showShop()

        shop.binding.toolbar.menu.performIdentifierAction(R.id.restore_purchases, 0)
        waitUntil { sheet<InfoFragment>()?.view != null }

        assertEquals("Purchase restored", sheet<InfoFragment>()!!.binding.title.text.toString())
        // After the restore, the backend counts the user as pro.
        assertTrue(screens.isPro())
        // Restoring verifies the store's history with the backend; acknowledging is left to the purchase flow.
        assertFalse(PlayStoreStandIn.isAcknowledged(token))
    }

    @Test
    fun aFamilyProductIsExplainedBeforeItIsBought() {
        val shop = showShop()

        shop.rows()[3].performClick()
        // Row 3 is the family plan, whose info sheet opens before any purchase. The wait is for
        // the sheet's three texts.
        waitUntil { sheet<FamilyProductInfoFragment>()?.view?.shownTexts()?.size == 3 }

        // The address is the one BillingScreens signs in with.
        assertEquals("The plan belongs to ann@example.com.", sheet<FamilyProductInfoFragment>()!!.requireView().shownTexts()[2])
    }

    @Test
    fun aFamilyProductNamesNoAccountForALearnerWithoutEmail() {
        // A Google sign-in stores an empty email.
        val users = screens.users
        // Signs in again with positional arguments: rememberMe true, an empty email, a Google
        // token, provider GOOGLE, device-1, hu, trial, freeAccount and neptuns false,
        // googleAccount true, and no login hint.
        offMain { users.login(true, "", "google-id-token-bo", AuthenticationProvider.GOOGLE, "device-1", "hu", false, false, false, true, null).first() }
        showShop().rows()[3].performClick()
        // Waits until the view model's account holds the empty email before the texts are counted.
        waitUntil { sheet<FamilyProductInfoFragment>()?.viewModel?.account?.value == "" }
        waitUntil { true }

        // One text fewer than the three on the sheet of a user with an email.
        assertEquals(2, sheet<FamilyProductInfoFragment>()!!.requireView().shownTexts().size)
    }

    @Test
    fun backLeavesTheShop() {
        val shop = showShop()

        // Back on the start screen must finish the activity.
        shop.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitUntil { shop.requireActivity().isFinishing }
    }

    @Test
    fun aPurchaseRecordedInTheStoreIsVerifiedAndTheProWelcomeFollows() {
        val token = PlayStoreStandIn.recordPurchase("pro_yearly")
        val shop = showShop()

        shop.rows()[2].performClick()
        // With a recorded purchase, buying row 2 ends on the welcome screen.
        waitUntil { host.navController.currentDestination?.id == R.id.proWelcomeFragment }

        assertTrue(screens.isPro())
        // Unlike the restore path, buying acknowledges the token.
        assertTrue(PlayStoreStandIn.isAcknowledged(token))
        // The cast holds because the current destination was just checked to be the welcome.
        val welcome = host.childFragmentManager.primaryNavigationFragment as ProWelcomeFragment
        waitUntil { welcome.view != null }
        assertEquals("Welcome to Pro", welcome.requireView().shownTexts()[0])
        // The welcome's first button starts learning, which closes the shop.
        (welcome.requireView() as android.view.ViewGroup).getChildAt(2).performClick()
        waitUntil { welcome.requireActivity().isFinishing }
    }
}
