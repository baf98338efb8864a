/*
 * Exercises the deep-link pipeline against a local backend stub. An ActivityDelegate built over
 * eight parsers turns intents into DeeplinkAction values, and DeeplinkHandler hands the pending
 * action to started screens and picks a destination. parse() feeds one intent and consumes the
 * result, so each check starts with nothing pending; other tests leave the action in the processor
 * and watch screens take it. The user repository, backed by the stub app's database and settings,
 * decides whether a user is signed in, which gates content links and the destination, and tests
 * run the main looper by hand through settle().
 */
package deeplinkhandler

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.StandInApp
import api.UserApi
import app.deeplink.DeeplinkTarget
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.user.AuthenticationProvider
import com.google.gson.Gson
import deeplinkparser.ClassroomJoinParserImpl
import deeplinkparser.DefaultParser
import deeplinkparser.DktRedirectParserImpl
import deeplinkparser.NeptunLoginParserImpl
import deeplinkparser.PlayStoreSubscriptionsRedirectParser
import deeplinkparser.PromotionCodeParserImpl
import deeplinkparser.PublicAdministrationLoginParserImpl
import deeplinkparser.ShopRedirectParser
import deeplinkprocessor.ActivityDelegate
import destination.DestinationResolverImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub
import user.UserRepositoryImpl
import usersettings.UserSettingsRepositoryImpl
import javax.inject.Provider

/** Deep links through the processor over the eight parsers as the app's graph builds them, and the handler. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {
    /**
     * The rule's folder exists only once the rule has run, which is why app and everything built
     * on it are lazy.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started when the test instance is built, and stopped in stop().
     */
    private val stub = BackendStub(0).start()
    private val app by lazy { StandInApp(stub, folder.root) }
    private val userRepository by lazy {
        UserRepositoryImpl(
            app.database.getUserDao(), app.retrofit.create(UserApi::class.java),
            UserSettingsRepositoryImpl(app.retrofit.create(api.UserSettingsApi::class.java), app.userSettingsStore),
            app.appSettings
        )
    }
    /**
     * One Provider shared by the four parsers that take Gson.
     */
    private val gson = Provider { Gson() }
    /**
     * The same processor instance is shared by parse(), the handler and the tests that call
     * onIntent directly.
     */
    private val processor = ActivityDelegate(
        setOf(
            DefaultParser.InstanceHolder.instance().get(),
            ClassroomJoinParserImpl(gson).get(),
            DktRedirectParserImpl(gson).get(),
            PublicAdministrationLoginParserImpl(gson).get(),
            ShopRedirectParser.InstanceHolder.instance().get(),
            PlayStoreSubscriptionsRedirectParser.InstanceHolder.instance().get(),
            NeptunLoginParserImpl(gson).get(),
            PromotionCodeParserImpl(gson).get(),
        )
    )
    /**
     * Lazy, since it needs the user repository and so the app's folder.
     */
    private val handler by lazy { DeeplinkHandler(processor, userRepository, DestinationResolverImpl(userRepository)) }

    @After
    fun stop() {
        app.close()
        stub.stop()
    }

    private fun link(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /**
     * Reads the action the intent left pending and consumes it when there is one, so a null result
     * means the intent produced no action and the next parse starts empty.
     */
    private fun parse(intent: Intent): DeeplinkAction? {
        processor.onIntent(intent)
        return processor.action.value.also { it?.let(processor::consume) }
    }

    private fun signIn() = runBlocking {
        // Logs in through the stub with a Facebook token; first() waits for the first emission, so
        // a user is stored before the test goes on.
        userRepository.login(true, null, "fb-access-token", AuthenticationProvider.FACEBOOK, "device-7", "de", false, false, false, false, null)
            .first()
    }

    /** A screen whose lifecycle the test moves, and what the handler handed it. */
    private inner class Screen(private val answer: Any?) : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        /**
         * Every action the handler passed to this screen, in order.
         */
        val received = ArrayList<DeeplinkAction>()
        override val lifecycle: Lifecycle get() = registry

        fun start() = apply {
            registry.currentState = Lifecycle.State.STARTED
            // The callback records the action and returns answer. With false, as in
            // linkAScreenLeavesGoesToTheNextScreen, the action stays pending for the next screen;
            // with true or Unit the tests expect the processor's action to end up cleared.
            handler.setUp(this) { received.add(it); answer }
        }
    }

    /**
     * Runs pending main-looper work up to 100 times with 20 ms pauses, about two seconds at most,
     * and stops as soon as until() holds; settle { false } always uses the full time, to show that
     * nothing arrives.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun eachLinkKindIsReadByItsParser() {
        // This return carries no URI, only the authorization response JSON in an extra, and its
        // action wraps the whole intent.
        val dktReturn = Intent().putExtra("net.openid.appauth.AuthorizationResponse", """{"code":"c-1","state":"s-1"}""")
        // A Neptun login without a further parameter gives null as its third value; numeric ids
        // and the tab index arrive parsed, and the navigation target maps to a DeeplinkTarget.
        val expected = mapOf(
            link("belriria://classroom-join?joinCode=AB12") to DeeplinkAction.ClassJoin("AB12"),
            dktReturn to DeeplinkAction.DktRedirect(dktReturn),
            link("belriria://public-administration-login?path=pa-token") to
                DeeplinkAction.AuthenticationAction.PublicAdministrationLogin("pa-token"),
            link("belriria://shop") to DeeplinkAction.Payment.Shop,
            link("belriria://subscriptions") to DeeplinkAction.Payment.PlayStoreSubscriptions,
            link("belriria://neptun-login?neptunAuthToken=n-1&instituteId=elte") to
                DeeplinkAction.AuthenticationAction.NeptunLogin("n-1", "elte", null),
            link("belriria://promotion-code?promotionCode=SPRING") to DeeplinkAction.PromotionCode("SPRING"),
            link("belriria://lesson?lessonId=12") to DeeplinkAction.Lesson(12),
            link("belriria://course?courseCode=en_sp_it") to DeeplinkAction.Course("en_sp_it"),
            link("belriria://exercise?exerciseId=5") to DeeplinkAction.Exercise(5),
            link("belriria://tab?index=2") to DeeplinkAction.Tab(2),
            link("belriria://practice-scenario?lessonId=40") to DeeplinkAction.PracticeScenario(40),
            link("belriria://navigation?target=welcome") to DeeplinkAction.Navigation(DeeplinkTarget.WELCOME),
        )

        // The intent's text is the failure message, so a failure names the link that broke.
        expected.forEach { (intent, action) -> assertEquals(intent.toString(), action, parse(intent)) }
    }

    @Test
    fun linkMissingAValueOrUnknownToAllParsersIsUnknown() {
        // A non-numeric id, a missing join code or institute, an unknown navigation target and a
        // host no parser knows all give Unknown rather than null.
        listOf(
            "belriria://lesson?lessonId=twelve",
            "belriria://classroom-join",
            "belriria://neptun-login?neptunAuthToken=n-1",
            "belriria://navigation?target=nowhere",
            "belriria://leaderboard",
        ).forEach { assertEquals(it, DeeplinkAction.Unknown, parse(link(it))) }
        // An authorization response without a code, by contrast, yields no action at all.
        assertNull(parse(Intent().putExtra("net.openid.appauth.AuthorizationResponse", """{"state":"s-1"}""")))
    }

    @Test
    fun launchWithoutLinkKeepsThePendingOne() {
        processor.onIntent(link("belriria://shop"))

        // A launcher intent carries no data, and the shop link stays the pending action.
        processor.onIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        assertEquals(DeeplinkAction.Payment.Shop, processor.action.value)
    }

    @Test
    fun linkAScreenLeavesGoesToTheNextScreen() {
        processor.onIntent(link("belriria://classroom-join?joinCode=AB12"))

        // This screen answers false, so the action is still pending when the second screen starts,
        // and that screen receives it too; the processor's action clears only after the second one
        // answers.
        val activity = Screen(false).start()
        settle { activity.received.isNotEmpty() }
        val welcome = Screen(Unit).start()
        settle { processor.action.value == null }

        assertEquals(listOf(DeeplinkAction.ClassJoin("AB12")), activity.received)
        assertEquals(listOf(DeeplinkAction.ClassJoin("AB12")), welcome.received)
        assertNull(processor.action.value)
    }

    @Test
    fun theSameLinkOpenedAgainIsHandedOnAgain() {
        val screen = Screen(true).start()
        // Each round waits for the action to clear, so the second identical link arrives with
        // nothing pending and is delivered again, not dropped.
        repeat(2) {
            processor.onIntent(link("belriria://classroom-join?joinCode=AB12"))
            settle { processor.action.value == null }
        }

        assertEquals(listOf(DeeplinkAction.ClassJoin("AB12"), DeeplinkAction.ClassJoin("AB12")), screen.received)
    }

    @Test
    fun linkIntoContentWaitsUntilAUserIsSignedIn() {
        processor.onIntent(link("belriria://lesson?lessonId=12"))
        val screen = Screen(true).start()
        // Runs the full settle time with no user signed in; the lesson link must not reach the
        // screen meanwhile.
        settle { false }
        assertEquals(emptyList<DeeplinkAction>(), screen.received)

        signIn()
        // Signing in alone releases the waiting link, with no new intent.
        settle { screen.received.isNotEmpty() }

        assertEquals(listOf(DeeplinkAction.Lesson(12)), screen.received)
    }

    @Test
    fun destinationIsWelcomeWithoutUserElseWhereTheLinkLeads() = runBlocking {
        processor.onIntent(link("belriria://practice-scenario?lessonId=40"))
        // Without a user, the link leads to WELCOME.
        assertEquals(DeeplinkTarget.WELCOME, handler.destination())

        signIn()

        val destinations = listOf(
            "belriria://practice-scenario?lessonId=40" to DeeplinkTarget.PRACTICE,
            "belriria://classroom-join?joinCode=AB12" to DeeplinkTarget.CLASSROOM,
            "belriria://shop" to DeeplinkTarget.SHOP,
            "belriria://navigation?target=classroom" to DeeplinkTarget.CLASSROOM,
            "belriria://lesson?lessonId=12" to DeeplinkTarget.LEARN,
        )
        // No action is consumed between iterations, yet each expects its own target, so
        // destination() follows the link most recently given.
        destinations.forEach { (uri, target) ->
            processor.onIntent(link(uri))
            assertEquals(uri, target, handler.destination())
        }
    }

    @Test
    fun linksOpenTheLauncherActivity() {
        // Reads the app manifest as Robolectric loads it: exactly one activity must resolve the
        // link.
        val found = RuntimeEnvironment.getApplication().packageManager
            .queryIntentActivities(link("belriria://lesson?lessonId=12"), 0)

        assertEquals(
            listOf("com.belriria.student.feature.onboarding.OnboardingActivity"), found.map { it.activityInfo.name }
        )
    }
}
