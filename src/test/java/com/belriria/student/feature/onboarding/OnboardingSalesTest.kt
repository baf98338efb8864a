/*
 * Tests the onboarding sales screen in a bare themed activity, outside the launcher's set-up.
 * After a trial login, the test moves the onboarding graph to the sales fragment and waits for the
 * price to load. It then checks the title, taps buy and confirms the learner is still not pro, and
 * taps skip to check that the dashboard starts with destination 0.
 */
package com.belriria.student.feature.onboarding

import com.belriria.student.R
import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment
import com.belriria.student.model.user.AuthenticationProvider
import dashboard.DashboardActivityArgs
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class OnboardingSalesTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun theTrialOfferShowsItsProductTheStoreLeavesUnpaidAndNotNowGoesToTheDashboard() {
        screens.read { screens.users.login(true, null, null, AuthenticationProvider.TRIAL, "device-4", "de", true, true, false, false, null).first() }
        val host = screens.hostOnboarding()
        // The graph's start destination must be shown before navigating, so the controller has its
        // graph.
        waitUntil { host.childFragmentManager.primaryNavigationFragment != null }

        host.navController.navigate(R.id.onboardingSalesFragment)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? OnboardingSalesFragment)?.view != null }
        val offer = host.childFragmentManager.primaryNavigationFragment as OnboardingSalesFragment
        // The price is filled in after the view exists, so the test waits for it before reading
        // the title.
        waitUntil { offer.binding.price.text.isNotEmpty() }
        assertEquals("Pro yearly", offer.binding.title.text.toString())

        offer.binding.buyButton.performClick()
        // Idling the main looper lets the purchase flow's queued work finish before isPro is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(screens.read { screens.users.getUser() }.isPro)

        offer.binding.skipButton.performClick()
        waitUntil { offer.requireActivity().isFinishing }
        val dashboard = shadowOf(offer.requireActivity()).nextStartedActivity
        assertEquals("com.belriria.student.feature.dashboard.DashboardActivity", dashboard.component?.className)
        // The dashboard reads its arguments from the extras.
        assertEquals(0, DashboardActivityArgs.fromBundle(dashboard.extras!!).destination)
    }
}
