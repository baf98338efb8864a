/*
 * Tests the onboarding welcome screen under Robolectric. One test follows the start button through
 * the terms sheet to the dashboard; the other two use the demo-classroom button, once for a
 * learner the backend already has and once for a new one. knownTrialLearner logs a learner in and
 * sets languages, then wipes the local user table and auth token. The app therefore starts with no
 * local user, and the tests check that the user it ends up with has the same id. The helper
 * screen() finds the topmost onboarding screen, visibleTexts collects shown texts, and steps poll
 * with waitUntil because the screens update asynchronously.
 */
package com.belriria.student.feature.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import classroom.JoinDemoClassroomFragment
import com.belriria.student.R
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import com.belriria.student.feature.web_view.WebViewActivity
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class WelcomeTest {
    /**
     * Built on first use in each test instance and closed by stop after every test.
     */
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    private fun launch(): OnboardingActivity = screens.launch()

    /**
     * The onboarding container hosts nested fragments; the last child is the screen on top, or
     * null before any is shown.
     */
    private fun OnboardingActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.onboarding_container)?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Depth-first walk. A hidden view hides its whole subtree, a TextView gives its text, a group
     * gives its children's texts in order, and any other view gives nothing. For example, a
     * visible layout holding a gone TextView and a visible one yields only the visible one's text.
     */
    private fun View.visibleTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
        else -> emptyList()
    }

    /** This device's trial learner is known to the backend and has chosen the languages. */
    private fun knownTrialLearner() = screens.read {
        screens.users.login(true, null, null, AuthenticationProvider.TRIAL, "device-7", "en", true, true, false, false, null).first()
        screens.users.setLanguagePair(TargetLanguage(LanguageRes.DE, emptyList(), true), SourceLanguage(LanguageRes.EN)).first()
            .also {
                // Runs after the language pair is stored, so the backend keeps the learner while
                // the app loses its local user and token; also passes the value from
                // setLanguagePair through unchanged, and its id is what the tests compare against.
                screens.userDao.nukeUserTable()
                screens.appSettings.setAuthToken(null)
            }
    }

    /**
     * True only when the activity is finishing and the next started activity is the dashboard,
     * matched by class name as a string.
     */
    private fun OnboardingActivity.wentToTheDashboard(): Boolean =
        isFinishing && shadowOf(this).nextStartedActivity?.component?.className ==
            "com.belriria.student.feature.dashboard.DashboardActivity"

    @Test
    fun startingShowsTheTermsWhoseAcceptanceStartsTheTrial() {
        val learner = knownTrialLearner()
        val activity = launch()
        waitUntil { activity.findViewById<View>(R.id.welcomeStartButton) != null }

        activity.findViewById<View>(R.id.welcomeStartButton).performClick()
        waitUntil { activity.screen() is TermsAndConditionsFragment }
        val sheet = activity.screen() as TermsAndConditionsFragment
        // The whole visible text list is the failure message, so a miss shows what the sheet did
        // display.
        assertTrue(sheet.requireView().visibleTexts().toString(), "I accept the Terms of use of Belriria." in sheet.requireView().visibleTexts())

        // The terms open in the in-app web page.
        sheet.requireView().findViewById<ViewGroup>(R.id.firstTerms).findViewById<View>(R.id.termsLink).performClick()
        // Only the first terms row's link is clicked; the page it opens is checked by activity
        // class and by its url extra.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(activity.getString(R.string.terms_url), page.getStringExtra("url"))

        // Continuing needs the acceptance.
        val continueButton = sheet.requireView().findViewById<ViewGroup>(R.id.footer).findViewById<View>(R.id.termsButton)
        // Two views carry the termsButton id: the one in the footer is the continue button and
        // starts disabled, while the one in acceptLayout is the acceptance clicked next.
        assertFalse(continueButton.isEnabled)
        sheet.requireView().findViewById<ViewGroup>(R.id.acceptLayout).findViewById<View>(R.id.termsButton).performClick()
        // The continue button is enabled asynchronously after the acceptance, so poll rather than
        // assert at once.
        waitUntil { continueButton.isEnabled }
        continueButton.performClick()

        waitUntil { activity.wentToTheDashboard() }
        // The user the app holds afterwards must have the id of the learner set up before the
        // wipe.
        assertEquals(learner.id, screens.read { screens.users.getUser() }.id)
    }

    @Test
    fun theDemoClassroomIsJoinedAndShownBeforeGoingOn() {
        val learner = knownTrialLearner()
        val activity = launch()
        waitUntil { activity.findViewById<View>(R.id.welcomeDemoClassroomButton) != null }

        activity.findViewById<View>(R.id.welcomeDemoClassroomButton).performClick()

        waitUntil { activity.screen() is JoinDemoClassroomFragment }
        val demo = activity.screen() as JoinDemoClassroomFragment
        // The fragment can be on top before its view exists, so the view is awaited before its
        // texts are read.
        waitUntil { demo.view != null }
        assertTrue(demo.requireView().visibleTexts().toString(), "Teacher: Sam Carter" in demo.requireView().visibleTexts())

        demo.requireView().findViewById<View>(R.id.demoClassContinue).performClick()
        waitUntil { activity.wentToTheDashboard() }
        // Continuing from the demo goes to the dashboard with the same learner the backend already
        // had.
        assertEquals(learner.id, screens.read { screens.users.getUser() }.id)
    }

    @Test
    fun aNewLearnersDemoClassroomGoesOnToTheLanguagePicker() {
        // No knownTrialLearner here, so the app has no learner and continuing from the demo leads
        // to OnboardingItemContainerFragment rather than the dashboard.
        val activity = launch()
        waitUntil { activity.findViewById<View>(R.id.welcomeDemoClassroomButton) != null }
        activity.findViewById<View>(R.id.welcomeDemoClassroomButton).performClick()
        waitUntil { (activity.screen() as? JoinDemoClassroomFragment)?.view != null }

        // The wait above guarantees the top screen is the demo fragment with a view, so the
        // non-null assertion holds.
        activity.screen()!!.requireView().findViewById<View>(R.id.demoClassContinue).performClick()

        waitUntil { activity.screen() is OnboardingItemContainerFragment }
        // Back leaves the app, as the welcome screen replaced by the demo screen is gone; it showed an empty screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
