/*
 * Robolectric tests of the launcher activity as the app starts. They cover four cases: a new
 * learner sees the welcome screen, a signed-in learner with a language pair is sent to the
 * dashboard, a learner kept in the older app's preferences is signed in again, and a
 * practice-scenario link starts its lesson. Each test sets up state through
 * OnboardingScreens.read, launches OnboardingActivity with an intent, and polls with waitUntil
 * until the app reaches the expected screen or started intent. The After hook closes the app after
 * every test.
 */
package com.belriria.student.feature.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.restartApplication
import com.belriria.student.R
import app.lesson.LessonActivityArgs
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class OnboardingActivityTest {
    /**
     * Lazy, so OnboardingScreens and its init run on first use inside a test body, not when the
     * test instance is built.
     */
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    private fun launch(intent: Intent = Intent()): OnboardingActivity = screens.launch(intent)

    /**
     * The block's last expression is the setLanguagePair result, so callers get that user. Each
     * first() waits for one emission, off the main thread.
     */
    private fun signInWithLanguages() = screens.read {
        screens.users.login(
            true, "ann@example.com", "google-id-token-ann", AuthenticationProvider.GOOGLE, "device-1", "hu",
            false, false, false, true, null
        ).first()
        screens.users.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true), SourceLanguage(LanguageRes.HU)).first()
    }

    /**
     * Depth-first collection of every TextView's text under this view, hidden ones included; other
     * leaf views add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else if (this is ViewGroup) {
            (0 until childCount).flatMap { getChildAt(it).texts() }
        } else emptyList()

    @Test
    fun aNewLearnerIsWelcomed() {
        val activity = launch()

        // The welcome screen lives in the NavHost inside onboarding_container, so it is found
        // through that host's child fragment manager.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.onboarding_container)?.childFragmentManager?.primaryNavigationFragment is WelcomeFragment }
        val welcome = activity.findViewById<View>(R.id.onboarding_container).texts()
        // The collected texts are the failure message, so a failure shows what was on screen.
        assertTrue(welcome.toString(), "Get started" in welcome && "I already have an account" in welcome)
    }

    @Test
    fun aSetUpLearnerGoesToTheDashboardAndARestartOpensTheLevelChooserThere() {
        val user = signInWithLanguages()
        val token = screens.read { screens.appSettings.getAuthToken() }

        // A throwaway plain activity calls restartApplication; the intent it starts is then
        // replayed into the launcher.
        val before = Robolectric.buildActivity(Activity::class.java).setup().get()
        before.restartApplication(StartupAction.ShowRendaTo)
        val restart = shadowOf(before).nextStartedActivity
        val activity = launch(restart)

        // The launcher finishes once it has forwarded the learner.
        waitUntil { activity.isFinishing }
        val dashboard = shadowOf(activity).nextStartedActivity
        assertEquals("com.belriria.student.feature.dashboard.DashboardActivity", dashboard.component?.className)
        // getIntExtra falls back to 0, so a missing destination extra fails this check.
        assertEquals(R.id.rendaToFragment, dashboard.getIntExtra("destination", 0))
        // The start is reported for the signed-in learner.
        waitUntil { screens.stub.users.state(screens.stub.users.withToken(token)).has("appStarts") }
        assertEquals(user.id, screens.stub.users.withToken(token).get("id").asLong)
    }

    @Test
    fun theLearnerAnOlderAppKeptIsSignedInAgain() {
        val token = screens.read {
            // A trial learner is created, then the local user table and stored token are cleared;
            // also() reads the token before it is nulled.
            screens.users.login(true, null, null, AuthenticationProvider.TRIAL, "device-2", "de", true, true, false, false, null).first()
            screens.userDao.nukeUserTable()
            screens.appSettings.getAuthToken().also { screens.appSettings.setAuthToken(null) }
        }
        // commit() writes synchronously, so the legacy entry exists before the launcher starts.
        screens.legacyPreferences.edit().putString("user", """{"id": 12, "token": "$token"}""").commit()

        launch()

        // The "user" key disappearing marks the migration as done; only then is the restored token
        // checked.
        waitUntil { !screens.legacyPreferences.contains("user") }
        assertEquals(token, screens.read { screens.appSettings.getAuthToken() })
    }

    @Test
    fun aPracticeScenarioLinkOpensItsConversationLessonForASetUpLearner() {
        signInWithLanguages()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("belriria://practice-scenario?lessonId=42")))

        val started = mutableListOf<Intent>()
        waitUntil {
            // nextStartedActivity pops one intent per call and gives null when none are left.
            // generateSequence drains them all on each poll, so earlier starts are kept in the
            // list.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className?.endsWith(".LessonActivity") == true }
        }
        val lesson = started.first { it.component?.className?.endsWith(".LessonActivity") == true }
        // lessonId comes from the link's query, 42 here.
        assertEquals(42L, LessonActivityArgs.fromBundle(lesson.extras!!).lessonArguments.lessonId)
    }
}
