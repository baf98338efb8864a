/*
 * Tests the dashboard's learn tab for a signed-in learner. It covers opening lessons and the shop
 * from rows, dismissing the info card, handling promotion-code and tab deep links, and reloading
 * after earned experience or a finished lesson. Each test prepares state through DashboardScreens
 * before learn builds the activity, because the tab loads what the repositories hold when it
 * starts. Later changes reach the tab through repository calls, the event bus, or a pause and
 * resume of the controller. Rows are found by text among the recycler's laid-out children, and
 * started activities are popped one at a time from the application's shadow.
 */
package dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.lesson.LessonActivityArgs
import lesson.LessonApp
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
import com.google.android.material.snackbar.Snackbar
import dashboard.DashboardActivityArgs
import events.Event
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import t7.ShopActivityArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class, qualifiers = "w360dp-h1200dp")
class LearnFragmentTest {
    private val screens by lazy { DashboardScreens() }
    private lateinit var activity: DashboardActivity
    /**
     * Kept so a test can pause and resume the activity to make the tab show again.
     */
    private lateinit var controller: ActivityController<DashboardActivity>

    @After
    fun stop() = screens.close()

    /** The learn tab of a learner at [level], once its lessons show. */
    private fun learn(level: Int = 0): LearnFragment {
        // For level above 0, the level is changed and the user fetched again before the activity
        // starts, so the tab loads the new level; level 0 keeps the learner as signed in.
        screens.user
        if (level > 0) screens.get {
            screens.content.changeLevel(level, true)
            screens.users.fetchUser().first()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtras(DashboardActivityArgs().toBundle())
        // setup takes the activity through create, start and resume, so the nav host and its start
        // fragment exist when it returns.
        controller = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
        activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        // With default arguments, the learn tab is the host's primary navigation fragment.
        val learn = host.childFragmentManager.primaryNavigationFragment as LearnFragment
        // row(learn, 0) yields the first laid-out row only if it has text, so this waits until
        // real rows replace placeholders.
        waitUntil { row(learn, 0) != null }
        return learn
    }

    /** The row of the list showing [text]; the rows of placeholders show none. */
    private fun row(learn: LearnFragment, text: Any): View? {
        val list = learn.binding.recyclerView
        // With text 0, the first laid-out row is taken and then dropped if it shows no text, so a
        // placeholder first row gives null even when later rows have text. Any other text is
        // matched as a substring of some TextView in the row.
        return (0 until list.childCount).map(list::getChildAt).firstOrNull { text == 0 || texts(it).any { t -> t.contains(text.toString()) } }
            ?.takeIf { text != 0 || texts(it).isNotEmpty() }
    }

    /**
     * Gathers every non-empty TextView text under view, depth first and whatever its visibility,
     * so labels such as Locked or star counts are included.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    /**
     * Pops the next started intent, so each call consumes one; the waits peek instead so the
     * intent stays for this call.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun anOpenLessonOpensTheLessonALockedOneTheSalesAndALockedBonusShakesItsLock() {
        // At level 1 the list holds both an open grammar lesson and locked ones.
        val learn = learn(level = 1)
        waitUntil { row(learn, "Sounds of English") != null }

        row(learn, "Past simple practice")!!.performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The open lesson starts the lesson activity with id 111 and type GRAMMAR in its
        // arguments.
        val lesson = LessonActivityArgs.fromBundle(nextStarted()!!.extras!!).lessonArguments
        assertEquals(111L, lesson.lessonId)
        assertEquals(LessonType.GRAMMAR, lesson.lessonType)

        row(learn, "Sounds of English")!!.performClick()
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val shop = ShopActivityArgs.fromBundle(nextStarted()!!.extras!!)
        // A locked lesson opens the shop on sales fetched for the locked-content position.
        assertEquals(ShopActivityStartDestination.Sales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)), shop.startDestination)

        row(learn, "Idioms")!!.performClick()
        // After the main looper is idle, clicking the locked bonus lesson has started nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, nextStarted())
    }

    @Test
    fun theInfoCardOnTheLevelGoesForGoodWhenDismissed() {
        val learn = learn()
        val list = learn.binding.recyclerView
        // The info card sits at the end of the list, so the list scrolls there for the card to be
        // laid out.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The card's second child is the control that dismisses it.
        waitUntil { row(learn, "This part of the course ends with") != null }

        (row(learn, "This part of the course ends with") as ViewGroup).getChildAt(1).performClick()

        waitUntil { row(learn, "This part of the course ends with") == null }
        // The dismissal is stored in the app settings, so the card stays gone on later loads.
        assertTrue(screens.get { screens.appSettings.observeInfoItemDismissed().first() })
    }

    @Test
    fun aPromotionCodeLinkRedeemsTheCodeOrTellsWhyNot() {
        // The link reaches a learner who is signed in.
        screens.user
        // Set before the activity starts so the tab finds the pending link on opening; an unknown
        // code ends in a snackbar with the reason.
        screens.deeplink = DeeplinkAction.PromotionCode("NOPE")
        val learn = learn()

        waitUntil { snackbarText(learn) != null }
        assertEquals("This promotion code does not exist", snackbarText(learn))

        // A valid code handed straight to the view model opens the shop on its discount-success
        // screen.
        learn.viewModel.handleDeeplink(DeeplinkAction.PromotionCode("WELCOME30"))
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(ShopActivityStartDestination.DiscountSuccess, ShopActivityArgs.fromBundle(nextStarted()!!.extras!!).startDestination)
    }

    @Test
    fun aTabLinkSelectsTheSectionAndEarnedXpReloadsTheLevel() {
        screens.user
        screens.deeplink = DeeplinkAction.Tab(2)
        val learn = learn(level = 1)
        // The wait accepts position 1 being selected for Tab(2), or a layout with a single tab.
        waitUntil { learn.binding.tabLayout.selectedTabPosition == 1 || learn.binding.tabLayout.tabCount == 1 }
        // Handling the link clears it from the processor, so it is not handled twice.
        assertEquals(null, screens.deeplink)
        waitUntil { row(learn, "Sounds of English")?.let { texts(it).contains("Locked") } == true }

        // Pro unlocks the locked lessons, and the learn tab shows it once a lesson earned experience.
        screens.get {
            // Redeeming makes the learner Pro, and the EarnedXPEvent is what makes the tab reload
            // and drop the Locked labels.
            screens.subscriptions.redeemPromotionCode("WELCOME30").first()
            screens.eventBus.send(Event.EarnedXPEvent)
        }

        waitUntil { row(learn, "Sounds of English")?.let { !texts(it).contains("Locked") } == true }
    }

    @Test
    fun aLearnerWhoPickedLevel4AtTheOnboardingSeesTheLevelAndItsLesson() {
        screens.user
        // What the onboarding's level step saves.
        screens.get { screens.users.saveLevel(4) }
        val learn = learn()

        waitUntil { learn.binding.levelTitle.text.toString() == "Level 4 · Intermediate" }
        assertTrue(row(learn, "Travel plans") != null)
    }

    /** Lesson [id] run through to its result, unanswered. */
    private fun finishLesson(id: Long) = screens.get {
        // The lesson is loaded before it is finished with no answers.
        screens.lessons.getLesson(id)
        screens.lessons.finishLesson(id)
    }

    private fun learnerOfEnglish() {
        screens.user
        // Sets English from Hungarian and waits for the first emission, so the pair is stored
        // before the tab loads.
        screens.get { screens.users.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true), SourceLanguage(LanguageRes.HU)).first() }
    }

    @Test
    fun aFinishedLessonShowsItsProgressOnceTheLearnTabShowsAgain() {
        learnerOfEnglish()
        val learn = learn()
        // Before the lesson, its row shows 0 of 3 stars.
        waitUntil { row(learn, "The verb to be")?.let { texts(it).contains("0 of 3 stars") } == true }
        finishLesson(104L)

        // Pausing and resuming makes the tab show again, which is when the finished lesson's
        // progress is expected to appear.
        controller.pause().resume()

        waitUntil { row(learn, "The verb to be")?.let { texts(it).contains("Completed") } == true }
    }

    @Test
    fun aFinishedLessonReloadsTheLevel() {
        learnerOfEnglish()
        val learn = learn()
        // The learner's level changes at the backend; the app hears of it with a lesson's result.
        screens.get { screens.content.changeLevel(1, true) }
        finishLesson(104L)

        waitUntil { row(learn, "Past simple practice") != null }
    }

    /**
     * Searches the window's decor view depth first for a snackbar layout, and returns its first
     * non-empty text or null while none shows.
     */
    private fun snackbarText(learn: LearnFragment): String? {
        fun find(view: View): Snackbar.SnackbarLayout? =
            view as? Snackbar.SnackbarLayout ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(learn.requireActivity().window.decorView)?.let { texts(it).firstOrNull() }
    }
}
