/*
 * Runs the institutional sign-in activity twice under Robolectric for one learner. First a trial
 * learner with a stored push token taps the DKT login and the authorization redirect is delivered
 * as a new intent. The test then expects a DKT member whose account in screens.stub.users lists
 * that push token among its devices. A second launch opens on the offboarding screen, where
 * choosing Google leaves a user who is not a DKT member and has another id. OnboardingScreens
 * supplies the repositories, the replaced DKT provider and the close after each test.
 */
package com.belriria.student.feature.institutional_user

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import com.belriria.student.feature.onboarding.OnboardingScreens
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class InstitutionalUserActivityTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun aLearnerSignsInWithDktAndLaterADktMemberMovesToAnotherAccount() {
        // A learner on a trial (the backend made an account for this device), and the device's push token.
        screens.read {
            // Named as in the repository's signature, the booleans here are rememberMe, trial and
            // freeAccount (true, true, false); first() waits for the login flow's first value, so
            // the account exists before the activity starts.
            screens.users.login(true, null, null, AuthenticationProvider.TRIAL, "device-7", "en", true, false, false, false, null).first()
            screens.appSettings.setPushToken("push-token-7")
        }
        // Swaps the authenticator's DKT provider before the click. Its authorize then only records
        // the login hint, and its code exchange returns "dkt-id-token-" plus the intent's "code"
        // extra.
        screens.useDktIdentityProvider()
        val controller = Robolectric.buildActivity(InstitutionalUserActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.institutionalUserNavHost) as NavHostFragment
        val login = host.childFragmentManager.primaryNavigationFragment as InstitutionalLoginFragment

        login.binding.dktLogin.performClick()
        // The "code" extra is what the swapped provider reads, so "c1" becomes the ID token
        // "dkt-id-token-c1" that the sign-in sends on.
        controller.newIntent(
            Intent().putExtra("net.openid.appauth.AuthorizationResponse", """{"code":"c1"}""").putExtra("code", "c1")
        )
        waitUntil { controller.get().isFinishing }
        val member = screens.read { screens.users.getUser() }
        assertEquals(true, member.isDktMember)
        val account = screens.stub.users.withToken(screens.read { screens.appSettings.getAuthToken() })
        // The token was stored before the DKT sign-in, so this expects the sign-in to carry it to
        // the new account's "devices" object.
        assertEquals(true, screens.stub.users.state(account).getAsJsonObject("devices")?.has("push-token-7"))

        // A fresh launch for the learner who is now a DKT member; waitFor polls until the start
        // screen is the offboarding fragment.
        val again = Robolectric.buildActivity(InstitutionalUserActivity::class.java).setup().get()
        val offboarding = waitFor {
            (again.supportFragmentManager.findFragmentById(R.id.institutionalUserNavHost) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? DktOffboardingFragment
        }
        offboarding.binding.googleLogin.performClick()
        waitUntil { again.isFinishing }
        val moved = screens.read { screens.users.getUser() }
        assertFalse(moved.isDktMember)
        // A different id shows that the Google choice moved the learner to another account and did
        // not just clear the DKT flag.
        assertFalse(moved.id == member.id)
    }
}
