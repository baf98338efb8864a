/*
 * Tests the two exits from ProWelcomeFragment. A learner with notifications off gets a
 * ChoiceFragment asking to turn them on, and the activity finishes only after that dialog's
 * secondary button. A trial learner signs in through ThirdPartyLoginFragment from the welcome,
 * which finishes the shop and leaves a user who is not anonymous. The first test hosts the shop
 * graph in a bare activity and navigates to the welcome. The second replaces the signed-in user
 * with a trial login and then opens a full ShopActivity on ProWelcome. Views are found by their
 * child position, so reordering the layouts breaks these tests.
 */
package com.belriria.student.feature.billing.pro_welcome

import android.app.NotificationManager
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import base.ComponentTestApp
import classroom.waitUntil
import com.belriria.student.R
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.feature.billing.BillingScreens
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp.Companion.offMain
import org.robolectric.shadows.ShadowServiceManager
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ProWelcomeFragmentTest {
    private val screens by lazy { BillingScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun aUserWhoseNotificationsAreOffIsAskedToTurnThemOnBeforeTheShopCloses() {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Turned off on the shadow of the notification manager before the welcome is shown.
        shadowOf(notifications).setNotificationsEnabled(false)
        val host = screens.host()
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        host.navController.navigate(R.id.proWelcomeFragment)
        // The safe cast keeps the wait going while the primary fragment is still the previous
        // screen.
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ProWelcomeFragment)?.view != null }
        // Child 2 of the welcome's root is the button whose click opens the choice while
        // notifications are off.
        val welcome = host.childFragmentManager.primaryNavigationFragment as ProWelcomeFragment

        (welcome.requireView() as ViewGroup).getChildAt(2).performClick()
        val choice = { host.childFragmentManager.fragments.filterIsInstance<ChoiceFragment>().firstOrNull() }
        waitUntil { choice()?.view != null }
        assertEquals("Turn on notifications?", choice()!!.binding.titleText.text.toString())
        // The activity must still be open while the question is shown.
        assertFalse(welcome.requireActivity().isFinishing)

        ((choice()!!.binding.secondaryButton.root as FrameLayout).getChildAt(0)).performClick()
        // Clicking the secondary button, through child 0 of its FrameLayout, must finish the
        // activity.
        waitUntil { welcome.requireActivity().isFinishing }
    }

    @Test
    fun aTrialLearnerSignsInWithGoogleFromTheWelcomeAndTheShopCloses() {
        val users = screens.users
        offMain {
            // Positional arguments in the order of the named call in BillingScreens: rememberMe
            // true, no email or token, TRIAL provider, device-7, hu, trial true, freeAccount,
            // neptuns and googleAccount false, and no login hint.
            users.login(true, null, null, AuthenticationProvider.TRIAL, "device-7", "hu", true, false, false, false, null).first()
        }
        // Credential Manager takes its provider from the manifest, the Google account stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val shop = screens.openShop(ShopActivityStartDestination.ProWelcome)
        val host = shop.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val welcome = { host.childFragmentManager.primaryNavigationFragment?.view as ViewGroup? }
        // Child 3 is the sign-in button. isShown is true only when the view and all its ancestors
        // are visible and attached.
        waitUntil { welcome()?.getChildAt(3)?.isShown == true }

        welcome()!!.getChildAt(3).performClick()
        val sheet = { host.childFragmentManager.fragments.filterIsInstance<ThirdPartyLoginFragment>().firstOrNull() }
        // The sheet's list is child 1 of its root. The wait ends once the list holds three child
        // views, and the next line clicks the first of them.
        waitUntil { ((sheet()?.view as ViewGroup?)?.getChildAt(1) as RecyclerView?)?.childCount == 3 }
        ((sheet()!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView).getChildAt(0).performClick()

        waitUntil { shop.isFinishing }
        var anonymous = true
        // Starts as true, so the assertion fails unless offMain assigned the user's value.
        offMain { anonymous = users.getUser().isAnonymous }
        assertFalse(anonymous)
    }
}
