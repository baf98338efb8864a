package com.belriria.student.feature.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import com.belriria.student.model.core.LessonType
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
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
import stubs.GoogleAccountStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class SignInTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    private fun launch(intent: Intent = Intent()): OnboardingActivity = screens.launch(intent)

    /**
     * The most recently added child of the NavHost is taken as the current screen; this is how the
     * login sheet is found over the welcome screen.
     */
    private fun OnboardingActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.onboarding_container)?.childFragmentManager?.fragments?.lastOrNull()

    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else if (this is ViewGroup) {
            (0 until childCount).flatMap { getChildAt(it).texts() }
        } else emptyList()

    /** The backend knows the learner of [token] with languages chosen; this device has nobody signed in. */
    private fun knownLearner(token: String, provider: AuthenticationProvider) = screens.read {
        // The learner is registered under the given provider token, so a later sign-in with that
        // token finds them.
        screens.users.login(true, null, token, provider, "device-9", "de", false, false, false, false, null).first()
        // also() runs after the pair is set, so the function still returns the learner while local
        // state is cleared.
        screens.users.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true), SourceLanguage(LanguageRes.DE)).first()
            .also {
                screens.userDao.nukeUserTable()
                screens.appSettings.setAuthToken(null)
            }
    }

    /**
     * Unlike texts(), any subtree that is not VISIBLE is skipped, so hidden messages do not count.
     */
    private fun View.visibleTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
        else -> emptyList()
    }

    /**
     * isFinishing is checked first, so the started intent is popped only once the launcher
     * finishes; a popped intent of another class is lost.
     */
    private fun OnboardingActivity.wentToTheDashboard(): Boolean =
        isFinishing && shadowOf(this).nextStartedActivity?.component?.className ==
            "com.belriria.student.feature.dashboard.DashboardActivity"

    @Test
    fun theLoginSheetOffersTheProvidersAndGoogleSignsTheLearnerIn() {
        val learner = knownLearner(GoogleAccountStandIn.ID_TOKEN, AuthenticationProvider.GOOGLE)
        val activity = launch()
        waitUntil { activity.findViewById<View>(R.id.welcomeLoginButton) != null }

        activity.findViewById<View>(R.id.welcomeLoginButton).performClick()
        waitUntil { activity.screen() is ThirdPartyLoginFragment }
        val sheet = activity.screen() as ThirdPartyLoginFragment
        // The sheet root's second child is the provider list.
        val buttons = (sheet.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        // Rows are bound after layout, so the test waits for all three.
        waitUntil { buttons.childCount == 3 }
        assertEquals(
            listOf("Continue with Google", "Continue with Facebook", "Continue with DKT"),
            (0 until 3).map { (buttons.getChildAt(it) as TextView).text.toString() }
        )

        // The first row is Google.
        buttons.getChildAt(0).performClick()

        waitUntil { activity.wentToTheDashboard() }
        assertEquals(learner.id, screens.read { screens.users.getUser() }.id)
    }

    @Test
    fun aFacebookLoginTheLearnerCancelsEndsWithoutAUserOrAnError() {
        val activity = launch()
        val viewModel = activity.viewModel
        viewModel.onAuthButtonClicked(AuthenticationProvider.FACEBOOK)
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val facebook = shadowOf(activity).nextStartedActivityForResult

        // The Facebook request gets a cancelled result with no data.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)

        waitUntil { !viewModel.isLoading.value }
        assertEquals(null, viewModel.error.value)
        assertEquals("", screens.read { screens.appSettings.getAuthToken() })
    }

    @Test
    fun theDktSignInPageIsOpenedAndItsAnswerSignsTheLearnerIn() {
        knownLearner("dkt-id-token-code-5", AuthenticationProvider.DKT)
        screens.useDktIdentityProvider()
        val activity = launch(
            Intent().putExtra("net.openid.appauth.AuthorizationResponse", """{"code":"code-5"}""").putExtra("code", "code-5")
        )

        waitUntil { activity.wentToTheDashboard() }
        assertTrue(screens.read { screens.users.getUser() }.isDktMember)
    }

    @Test
    fun tappingDktOpensTheIdentityProvidersSignInPage() {
        screens.useDktIdentityProvider()
        val activity = launch()

        activity.viewModel.onAuthButtonClicked(AuthenticationProvider.DKT)

        waitUntil { screens.dktPagesOpened.size == 1 }
    }

    @Test
    fun aPublicAdministrationLinkOfNoAccountShowsItsErrorOnTheWelcomeScreen() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("belriria://public-administration-login?path=not-a-token")))

        waitUntil { activity.viewModel.error.value != null }
        // visibleTexts() makes the error count only when it is actually shown, not merely laid
        // out.
        waitUntil { "Signing in did not work. Please try again." in activity.findViewById<View>(R.id.onboarding_container).visibleTexts() }
        assertEquals("", screens.read { screens.appSettings.getAuthToken() })
    }

    @Test
    fun aPublicAdministrationLinkOfAKnownAccountSignsTheLearnerInAndOpensThePicker() {
        // With this path the learner ends up a public-administration member and reaches the
        // picker.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("belriria://public-administration-login?path=pa-token-townhall")))

        waitUntil { activity.screen() is com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment }
        assertTrue(screens.read { screens.users.getUser() }.isPublicAdministrationMember)
    }

    @Test
    fun aFacebookLoginTheLearnerCompletesSignsThemIn() {
        val learner = knownLearner("fb-token-ann", AuthenticationProvider.FACEBOOK)
        val activity = launch()
        activity.viewModel.onAuthButtonClicked(AuthenticationProvider.FACEBOOK)
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val facebook = shadowOf(activity).nextStartedActivityForResult

        // What Facebook's login page answers: the request it was given, with the learner's access token.
        val appId = com.facebook.FacebookSdk.getApplicationId()
        // The request and token are built by hand and wrapped in the SDK's result, then returned
        // with RESULT_OK to the Facebook intent the launcher started.
        val request = com.facebook.login.LoginClient.Request(
            com.facebook.login.LoginBehavior.NATIVE_WITH_FALLBACK, setOf("email"), com.facebook.login.DefaultAudience.FRIENDS,
            "rerequest", appId, "auth-1"
        )
        val token = com.facebook.AccessToken("fb-token-ann", appId, "fb-user-1", listOf("email"), null, null, null, null, null, null)
        val answer = Intent().putExtra("com.facebook.LoginFragment:Result", com.facebook.login.LoginClient.Result.createTokenResult(request, token))
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK, answer)

        waitUntil { activity.wentToTheDashboard() }
        assertEquals(learner.id, screens.read { screens.users.getUser() }.id)
    }

    @Test
    fun aSheetDismissedOnTheWelcomeScreenLeavesTheStudyPlanOfTheLaterSignIn() {
        val activity = launch()
        waitUntil { activity.findViewById<View>(R.id.welcomeLoginButton) != null }
        activity.findViewById<View>(R.id.welcomeLoginButton).performClick()
        waitUntil { activity.screen() is ThirdPartyLoginFragment }
        // The first sheet is closed with its close button before the sheet is opened again.
        activity.screen()!!.requireView().findViewById<View>(R.id.thirdPartyLoginClose).performClick()
        waitUntil { activity.screen() !is ThirdPartyLoginFragment }

        activity.findViewById<View>(R.id.welcomeLoginButton).performClick()
        waitUntil { activity.screen() is ThirdPartyLoginFragment }
        val buttons = (activity.screen()!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        waitUntil { buttons.childCount == 3 }
        // On the reopened sheet, Google is chosen.
        buttons.getChildAt(0).performClick()
        waitUntil { activity.screen() is OnboardingItemContainerFragment }
        // The picker and the story intro end on the study plan, here with the placement test.
        (activity.supportFragmentManager.findFragmentById(R.id.onboarding_container) as NavHostFragment).navController
            .navigate(R.id.studyPlanFragment, bundleOf("source" to LessonType.PLACEMENT_TEST))

        val started = mutableListOf<String?>()
        waitUntil {
            // Every started intent is drained on each poll. The wait ends when the launcher
            // finishes or a LessonActivity start is seen, and the next assertion tells these two
            // apart.
            started += generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }
            activity.isFinishing || LessonActivity::class.java.name in started
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aDktSignInWithoutItsIssuerEndsWithTheAppsErrorAndItsRedirectReachesAppAuth() {
        val activity = launch()

        // Without useDktIdentityProvider, the component's own DKT provider is used.
        activity.viewModel.onAuthButtonClicked(AuthenticationProvider.DKT)

        waitUntil { activity.viewModel.error.value != null }
        waitUntil { !activity.viewModel.isLoading.value }
        // The AppAuth redirect URI must resolve through the manifest to AppAuth's receiver
        // activity.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("com.belriria.student:/oauth2redirect?code=c-1"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(
            "net.openid.appauth.RedirectUriReceiverActivity",
            activity.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name
        )
    }
}
