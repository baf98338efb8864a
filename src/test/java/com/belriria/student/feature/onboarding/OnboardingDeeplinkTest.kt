/*
 * Tests of deep links handled by the launcher. A neptun-login link signs the learner in, shop and
 * subscriptions links start the shop or a view of the Play subscriptions page, and navigation
 * links send the dashboard to a tab. Each test opens OnboardingActivity with an ACTION_VIEW intent
 * and polls with waitUntil. Several then check that activityDelegate.action holds null once the
 * link is handled. The last test drives an already-open dashboard with the launcher's forwarded
 * intent.
 */
package com.belriria.student.feature.onboarding

import android.content.Intent
import android.net.Uri
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.dashboard.DashboardActivity
import dashboard.DashboardActivityArgs
import com.belriria.student.model.core.LanguageRes
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A deep link opening the launcher, through the app's own component, its processor and handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class OnboardingDeeplinkTest {
    private val screens by lazy { OnboardingScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun neptunLinkSignsTheLearnerIn() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("belriria://neptun-login?neptunAuthToken=n-1&instituteId=UNI-NORTH"))

        val activity = screens.launch(link)

        // Polls the stored user with id 100 until it is marked as a Neptun member.
        waitUntil { screens.read { screens.users.observeUser(100L).first()?.isNeptunMember == true } }
        // After the link is handled, no pending action is left on the delegate.
        assertNull(activity.activityDelegate.action.value)
    }

    @Test
    fun shopLinkOpensTheShopAndSubscriptionsLinkPlaysSubscriptions() {
        screens.app.signIn(LanguageRes.EN)

        /** Opens the launcher with [link] and waits until it starts what [expected] matches. */
        fun opens(link: String, expected: (Intent) -> Boolean) {
            val activity = screens.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            val started = mutableListOf<Intent>()
            // All intents started so far are drained on each poll; the check passes as soon as any
            // of them matches.
            waitUntil { started += generateSequence { shadowOf(activity).nextStartedActivity }; started.any(expected) }
        }

        opens("belriria://shop") { it.component?.className == ShopActivity::class.java.name }
        // Unlike the shop, this link opens an external ACTION_VIEW of a web address, not an app
        // component.
        opens("belriria://subscriptions") { it.action == Intent.ACTION_VIEW && it.data.toString() == "https://play.google.com/store/account/subscriptions" }
    }

    @Test
    fun navigationLinkOpensTheDashboardOnItsTab() {
        screens.app.signIn(LanguageRes.EN)

        val activity = screens.launch(Intent(Intent.ACTION_VIEW, Uri.parse("belriria://navigation?target=PRACTICE")))

        waitUntil { activity.isFinishing }
        val dashboard = shadowOf(activity).nextStartedActivity
        // The tab is read through the generated args class from the forwarded intent's extras.
        assertEquals(R.id.practiceFragment, DashboardActivityArgs.fromBundle(dashboard.extras!!).destination)
        assertNull(activity.activityDelegate.action.value)
    }

    @Test
    fun learnLinkBringsTheDashboardBackFromAnotherTabToTheLearnTab() {
        screens.app.signIn(LanguageRes.EN)
        val args = DashboardActivityArgs(R.id.practiceFragment).toBundle()
        // The dashboard is opened first on the practice tab, and the test waits until its nav
        // controller shows that tab.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Intent(screens.app, DashboardActivity::class.java).putExtras(args)).setup()
        waitUntil { dashboard.get().navController.currentDestination?.id == R.id.practiceFragment }

        val activity = screens.launch(Intent(Intent.ACTION_VIEW, Uri.parse("belriria://navigation?target=LEARN")))
        waitUntil { activity.isFinishing }
        // The dashboard, a singleTask activity already open, takes the launcher's intent in onNewIntent.
        dashboard.newIntent(shadowOf(activity).nextStartedActivity)

        // The learn target takes the dashboard to belririaHomeFragment.
        waitUntil { dashboard.get().navController.currentDestination?.id == R.id.belririaHomeFragment }
    }
}
