/*
 * Checks what each action carried by a choice sheet does when the sheet is opened over the
 * onboarding graph. The actions covered pass a result to the screen below, log out, delete the
 * account (retrying after a refused request), accept consents and open system settings. showChoice
 * navigates the graph's controller to the choice destination with a ChoiceType made by type(), and
 * button() presses the primary or secondary button. Outcomes are read from the fragment stack,
 * Robolectric's record of started activities, the repositories through screens.read and the
 * accounts in screens.stub.users. The first test launches the real onboarding activity; the others
 * host the graph in a plain themed activity, most after a Facebook sign-in.
 */
package com.belriria.student.feature.onboarding

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.belriria.student.R
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.choice_dialog.DialogAction
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class ChoiceSheetTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    /**
     * The sheet is added after the screen it covers, so the last child fragment is the one on top.
     */
    private fun NavHostFragment.top(): Fragment? = childFragmentManager.fragments.lastOrNull()

    /** Opens a choice sheet over the welcome screen and returns it. */
    private fun showChoice(host: NavHostFragment, type: ChoiceType): ChoiceFragment {
        // Waits for the start screen first, so that the sheet opens over a screen that can take
        // its result.
        waitUntil { host.top() != null }
        host.navController.navigate(R.id.choiceFragment, bundleOf("args" to type))
        // button() reads the sheet's binding, which needs its view.
        waitUntil { (host.top() as? ChoiceFragment)?.view != null }
        return host.top() as ChoiceFragment
    }

    /**
     * The click goes to the first child of the button's root frame, not to the frame itself.
     */
    private fun ChoiceFragment.button(primary: Boolean): View =
        ((if (primary) binding.primaryButton else binding.secondaryButton).root as FrameLayout).getChildAt(0)

    /**
     * The secondary action defaults to Dismiss, so a test sets only the action it checks unless it
     * presses the secondary button.
     */
    private fun type(primary: DialogAction, secondary: DialogAction = DialogAction.Dismiss) =
        ChoiceType(R.string.app_name, R.string.welcome_login, R.string.third_party_login_close, primaryAction = primary, secondaryAction = secondary)

    /**
     * Signs in with trial set to false and the token "fb-token-7"; the tests that need the account
     * read the stored auth token after this.
     */
    private fun signIn() = screens.read {
        screens.users.login(true, null, "fb-token-7", AuthenticationProvider.FACEBOOK, "device-1", "en", false, false, false, false, null).first()
    }

    @Test
    fun theChoiceGoesToTheScreenUnderTheSheet() {
        val activity = screens.launch()
        val host = activity.supportFragmentManager.findFragmentById(R.id.onboarding_container) as NavHostFragment
        val sheet = showChoice(host, type(DialogAction.SendResultAndDismiss(Choice.CHANGE_B2C_PROFILE)))

        sheet.button(primary = true).performClick()

        // The welcome screen takes the profile change: the providers are offered.
        waitUntil { host.top() is ThirdPartyLoginFragment }
        // Any one of the three states is accepted, since the sheet may still be leaving or already
        // gone when the new screen shows.
        assertTrue(sheet.isRemoving || sheet.isDetached || !sheet.isAdded)
    }

    @Test
    fun loggingOutForgetsTheUserAndRestartsTheApp() {
        signIn()
        val host = screens.hostOnboarding()
        val sheet = showChoice(host, type(DialogAction.Logout))

        sheet.button(primary = true).performClick()

        waitUntil { shadowOf(host.requireActivity()).peekNextStartedActivity() != null }
        val restart = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, restart.component?.className)
        // CLEAR_TASK in the flags means the restart replaces the whole task rather than stacking
        // on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", screens.read { screens.appSettings.getAuthToken() })
        assertNull(screens.read { screens.users.observeUser(100L).first() })
    }

    @Test
    fun deletingTheAccountRemovesItFromTheBackendAndAFailureIsShownWithItsRetry() {
        signIn()
        val token = screens.read { screens.appSettings.getAuthToken() }
        // A token the backend does not know makes the first deletion fail; the real one is put
        // back before the retry.
        screens.read { screens.appSettings.setAuthToken("not-a-token") }
        val host = screens.hostOnboarding()
        val sheet = showChoice(host, type(DialogAction.DeleteUser))

        sheet.button(primary = true).performClick()

        // The backend refuses the unknown token: the error shows with its retry, and the user stays.
        waitUntil { host.requireActivity().findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        assertNotNull(screens.read { screens.users.observeUser(100L).first() })

        screens.read { screens.appSettings.setAuthToken(token) }
        // The retry press waits until the button has left its loading state from the failed
        // attempt.
        waitUntil { !sheet.binding.primaryButton.isLoading }
        sheet.button(primary = true).performClick()

        waitUntil { screens.read { screens.users.observeUser(100L).first() } == null }
        // Gone from both sides: the local user is null and no backend account answers to the old
        // token.
        assertNull(screens.stub.users.withToken(token))
    }

    @Test
    fun acceptingTheConsentsSetsThemAndCloses() {
        signIn()
        val token = screens.read { screens.appSettings.getAuthToken() }
        val host = screens.hostOnboarding()
        val sheet = showChoice(host, type(DialogAction.UpdateConsent(true), DialogAction.UpdateConsent(false)))

        sheet.button(primary = true).performClick()

        waitUntil { !sheet.isAdded }
        // One primary press with UpdateConsent(true) is expected to set both consents, analytical
        // and marketing.
        assertTrue(screens.stub.users.withToken(token).get("isAnalyticalConsentAccepted").asBoolean)
        assertTrue(screens.stub.users.withToken(token).get("isMarketingConsentAccepted").asBoolean)
    }

    @Test
    fun theSpeechSettingsAreThoseOfTheRecognitionService() {
        val host = screens.hostOnboarding()
        val sheet = showChoice(host, type(DialogAction.NavigateToAppNotificationSettings, DialogAction.NavigateToGoogleSettingsAndDismiss("")))

        // The secondary button is pressed, so the action checked is
        // NavigateToGoogleSettingsAndDismiss.
        sheet.button(primary = false).performClick()

        waitUntil { shadowOf(host.requireActivity()).peekNextStartedActivity() != null }
        val settings = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.google.android.as", settings.dataString)
    }
}
