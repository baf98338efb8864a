/*
 * Tests the settings activity's sign-in through its shared view model, on the SettingsScreens
 * fixture that starts with a trial learner. A Google sign-in must become a registered account in
 * the backend, become the local user, and register the push token saved beforehand, with the
 * loading view hidden at the end. A Facebook login answered as cancelled through the activity
 * result must leave the trial learner signed in, with no error and no loading. A third test checks
 * that the page background is dark under the night qualifier.
 */
package com.belriria.student.feature.dashboard.settings

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import base.ComponentTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settingsshared.SettingsSharedViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SettingsActivityTest {
    private val screens by lazy { SettingsScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun aSignInFromTheSettingsSwitchesToTheAccountAndRegistersThisDevice() {
        // The push token is stored before launch so that the sign-in has one to register for this
        // device.
        runBlocking { screens.appSettings.setPushToken("push-token-7") }
        val activity = screens.launch()

        (activity.viewModel as SettingsSharedViewModel).onAuthButtonClicked(AuthenticationProvider.GOOGLE)

        // The lambda looks up the backend account for the auth token saved after sign-in and
        // yields null until that account is marked registered.
        val account = waitFor {
            screens.stub.users.withToken(runBlocking { screens.appSettings.getAuthToken() })
                .takeIf { it.get("isRegistered").asBoolean }
        }
        assertEquals(account.get("id").asLong, runBlocking { screens.users.getUser() }.id)
        // Device registration can finish after the account switch, so this waits for the token to
        // appear among the account's devices.
        waitUntil { screens.stub.users.state(account).getAsJsonObject("devices")?.has("push-token-7") == true }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.settingsLoading).visibility)
    }

    @Test
    fun aFacebookLoginAnsweredThroughTheActivityResultEndsWhenCancelled() {
        val activity = screens.launch()
        val viewModel = activity.viewModel as SettingsSharedViewModel
        viewModel.onAuthButtonClicked(AuthenticationProvider.FACEBOOK)
        // The Facebook login starts an activity for result; peek leaves it queued so the next step
        // can take it and answer it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.settingsLoading).visibility)

        // The cancel is delivered with the very intent the activity started, so the activity
        // matches it to its pending request.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)

        waitUntil { !viewModel.isLoading.value }
        assertEquals(null, viewModel.error.value)
        assertEquals(screens.trialLearner.id, runBlocking { screens.users.getUser() }.id)
        assertTrue(activity.findViewById<View>(R.id.settingsLoading).visibility == View.GONE)
    }

    @Test
    @Config(qualifiers = "night")
    fun atNightThePageIsDarkUnderTheThemesLightText() {
        val page = screens.launch().findViewById<View>(R.id.settingsNavHost).parent as View
        // A luminance below 0.5 puts the colour on the dark half, where black is 0.0 and white
        // 1.0; the cast requires the background to be a plain ColorDrawable.
        assertTrue(Color.luminance((page.background as ColorDrawable).color) < 0.5f)
    }
}
