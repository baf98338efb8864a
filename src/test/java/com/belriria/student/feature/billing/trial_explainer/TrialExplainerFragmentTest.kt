/*
 * Tests TrialExplainerFragment, reached by navigating the hosted shop graph with a Product
 * argument. Its title names the product, the toolbar's navigation button returns to the shop
 * screen, and its close item finishes the activity. The explainer lambda navigates, waits for the
 * fragment and its view, and returns the root, so each call pushes a fresh explainer. It runs
 * twice, once for each exit.
 */
package com.belriria.student.feature.billing.trial_explainer

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import base.ComponentTestApp
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.BillingScreens
import com.belriria.student.feature.billing.shownTexts
import com.belriria.student.model.billing.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trialexplainer.TrialExplainerArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TrialExplainerFragmentTest {
    private val screens by lazy { BillingScreens() }

    @After
    fun stop() = screens.close()

    /**
     * The toolbar is the first child of the root's first child. The cast fails if the layout puts
     * anything else there.
     */
    private fun ViewGroup.toolbar() = (getChildAt(0) as ViewGroup).getChildAt(0) as Toolbar

    @Test
    fun theTrialOfTheProductIsExplainedBackReturnsAndCloseLeavesTheShop() {
        val host = screens.host()
        // A highlighted subscription that is not a family plan. Only its name appears in the
        // asserted title.
        val product = Product("pro_yearly", "Pro yearly", "", isSubscription = true, isFamily = false, isHighlighted = true)
        val explainer = {
            host.navController.navigate(R.id.trialExplainerFragment, TrialExplainerArgs(product).toBundle())
            waitUntil { host.childFragmentManager.primaryNavigationFragment is TrialExplainerFragment }
            val fragment = host.childFragmentManager.primaryNavigationFragment as TrialExplainerFragment
            waitUntil { fragment.view != null }
            fragment.requireView() as ViewGroup
        }

        val view = explainer()
        // Child 1 of the root shows the title as its first text.
        assertEquals("Your free trial of Pro yearly", view.getChildAt(1).shownTexts()[0])
        val toolbar = view.toolbar()
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        // single() requires exactly one ImageButton among the toolbar's children, and clicking it
        // must pop back to the shop screen.
        waitUntil { host.navController.currentDestination?.id == R.id.shopFragment }

        // A second explainer is pushed because the first one was popped. Its close item finishes
        // the activity.
        explainer().toolbar().menu.performIdentifierAction(R.id.trial_explainer_close, 0)
        waitUntil { host.requireActivity().isFinishing }
    }
}
