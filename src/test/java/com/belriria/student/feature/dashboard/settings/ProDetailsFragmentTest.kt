/*
 * Drives the pro-membership details screen inside the settings activity, on the SettingsScreens
 * fixture with its trial learner. Each test launches the settings activity, taps the list's "Pro
 * membership" row and takes the ProDetailsFragment once the nav host shows it with a view. One
 * test follows a learner who is not pro out to the shop activity and back to the settings list
 * through the toolbar's up button. The other records a store purchase, restores it from the list,
 * and checks that the details screen's "Manage purchase" opens the store's subscriptions page for
 * this package.
 */
package com.belriria.student.feature.dashboard.settings

import android.content.Intent
import android.widget.ImageButton
import androidx.core.view.children
import base.ComponentTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.dashboard.settings.parent.SettingsActivity
import com.belriria.student.feature.dashboard.settings.pro_details.ProDetailsFragment
import com.belriria.student.feature.dashboard.settings.settings_list.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.PlayStoreStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ProDetailsFragmentTest {
    private val screens by lazy { SettingsScreens() }

    @After
    fun stop() = screens.close()

    /**
     * The primary navigation fragment of the settings nav host is the screen currently shown; the
     * nav host itself is asserted to exist.
     */
    private fun SettingsActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.settingsNavHost)!!.childFragmentManager.primaryNavigationFragment

    private fun SettingsActivity.openProDetails(): ProDetailsFragment {
        settingsList().row("Pro membership").performClick()
        // The lambda yields null until the shown screen is a ProDetailsFragment whose view exists,
        // so callers can use requireView and binding at once.
        return waitFor { (screen() as? ProDetailsFragment)?.takeIf { it.view != null } }
    }

    @Test
    fun aLearnerWhoIsNotProGoesToTheShopAndBack() {
        val activity = screens.launch()
        val details = activity.openProDetails()

        waitUntil { details.requireView().texts().contains("Become pro") }
        details.requireView().findText("Become pro").performClick()
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)

        // The first ImageButton among the toolbar's children is the one tapped here; tapping it
        // must bring the nav host back to the SettingsFragment.
        details.binding.toolbar.children.first { it is ImageButton }.performClick()
        waitUntil { activity.screen() is SettingsFragment }
    }

    @Test
    fun aRestoredPurchaseMakesTheLearnerProWhoManagesItOnTheStoresPage() {
        // The purchase is recorded before launch so that the restore tapped below has something to
        // find.
        PlayStoreStandIn.recordPurchase("pro_yearly")
        val activity = screens.launch()
        activity.settingsList().row("Restore purchase").performClick()
        // Waiting for this toast makes sure the restore has finished before the details screen is
        // opened, which must then offer "Manage purchase" rather than "Become pro".
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your purchase was restored." }
        val details = activity.openProDetails()

        waitUntil { details.requireView().texts().contains("Manage purchase") }
        details.requireView().findText("Manage purchase").performClick()

        val page = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Only the path and the package query parameter are checked, so the page is this app's
        // subscription whatever the URI's scheme and host.
        assertEquals("/store/account/subscriptions", page.data!!.path)
        assertEquals(activity.packageName, page.data!!.getQueryParameter("package"))
    }
}
