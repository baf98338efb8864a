/*
 * Robolectric tests that open two of the shop's sheets, PriceCommunicationFragment and
 * StoreErrorFragment, by navigating the shop graph hosted through BillingScreens, check the text
 * each shows and close it with its OK button. Each test first calls open, which sets host and
 * returns a lookup closure. The lookup scans the host's fragments again on every call, so it shows
 * whether the sheet is still attached. closeWithOk clicks the button and then waits until that
 * lookup returns null.
 */
package com.belriria.student.feature.billing

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import base.ComponentTestApp
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import com.belriria.student.feature.billing.store_error.StoreErrorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import purchase.PriceCommunicationArgs

/** The sheets of the shop that others open: the price communication and the store error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PriceCommunicationAndStoreErrorTest {
    /**
     * Lazy, so BillingScreens, and with it the sign-in its init runs, is built inside the first
     * call that touches it.
     */
    private val screens by lazy { BillingScreens() }
    /**
     * Set by open, and the lookups that open returns read it, so open must run before any sheet
     * lookup.
     */
    private lateinit var host: NavHostFragment

    @After
    fun stop() = screens.close()

    /**
     * Waits until the start screen of the hosted graph has a view before it navigates. It returns
     * a lookup rather than the fragment because the sheet is attached later and removed on close;
     * the lookup gives null whenever no T is attached.
     */
    private inline fun <reified T : DialogFragment> open(destination: Int, arguments: android.os.Bundle? = null): () -> T? {
        host = screens.host()
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        host.navController.navigate(destination, arguments)
        return { host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull() }
    }

    /** Clicks the OK button of [sheet] and waits until the sheet is gone. */
    private fun closeWithOk(sheet: () -> DialogFragment?) {
        // Uses the view tagged layout/loading_button_0 if the sheet has one, otherwise the last
        // child of the sheet's root. Either way, the clickable view is the first child of that
        // container.
        val button = sheet()!!.requireView().findViewWithTag<ViewGroup>("layout/loading_button_0") ?: (sheet()!!.requireView() as ViewGroup).let { root ->
            root.getChildAt(root.childCount - 1) as ViewGroup
        }
        button.getChildAt(0).performClick()
        waitUntil { sheet() == null }
    }

    @Test
    fun thePriceCommunicationTellsWhatTheHighlightedProductCostsAndCloses() {
        val sheet = open<PriceCommunicationFragment>(R.id.priceCommunicationFragment, PriceCommunicationArgs("search").toBundle())
        // Index 1 of the shown texts is the price line. While the sheet or its view is missing the
        // chain yields null, so the check stays false until the line is non-empty.
        waitUntil { sheet()?.view?.shownTexts()?.getOrNull(1)?.isNotEmpty() == true }

        assertEquals(
            "59.99 EUR / year. You can cancel at any time in the Play Store.",
            sheet()!!.requireView().shownTexts()[1]
        )
        closeWithOk(sheet)
    }

    @Test
    fun theStoreErrorSheetClosesOnItsButton() {
        val sheet = open<StoreErrorFragment>(R.id.storeErrorFragment)
        waitUntil { sheet()?.view != null }

        assertEquals("The store is not available", sheet()!!.requireView().shownTexts()[0])
        closeWithOk(sheet)
    }
}
