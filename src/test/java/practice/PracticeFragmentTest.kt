/*
 * Tests the dashboard's practice tab under LessonApp, with data from DashboardScreens.
 * showPractice starts DashboardActivity on the practice destination and waits for the nav host's
 * primary fragment. Pages are found by their ViewPager2 tags, and rows by the RecyclerView's
 * attached children. The texts helper reads what a view shows. Each test follows the timer
 * overlay, statistics, navigation or started activities, using Robolectric's started-activity
 * queue.
 */
package practice

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponentImpl
import app.lesson.LessonActivityArgs
import com.belriria.student.feature.billing.info.InfoFragment
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import com.belriria.student.model.core.LessonType
import practice.searchlessons.SearchLessonsArgs
import com.belriria.student.model.user.LevelNameDetails
import dashboard.DashboardScreens
import expressionlist.ExpressionListActivityArgs
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class PracticeFragmentTest {
    /**
     * This is lazy, so the screens are built only in a test, after Robolectric has set up
     * LessonApp.
     */
    private val screens by lazy { DashboardScreens() }

    @After
    fun stop() = screens.close()

    /** The practice tab with its pages, injected from the app's own component, as the dashboard shows it. */
    private fun showPractice(): PracticeFragment {
        // The user is read before the activity is built and its value is discarded.
        screens.user
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
            .putExtras(dashboard.DashboardActivityArgs(R.id.practiceFragment).toBundle())
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        // Once navigation has settled, the primary navigation fragment of the host's child manager
        // is the practice tab.
        return waitFor { host.childFragmentManager.primaryNavigationFragment as? PracticeFragment }
    }

    /**
     * This collects the texts of visible TextViews depth-first; any view that is not VISIBLE hides
     * its whole subtree. For example, a row holding a visible title and subtitle gives two
     * strings, and gives none if the row is gone.
     */
    private fun View.texts(): List<String> =
        if (visibility != View.VISIBLE) emptyList() else if (this is TextView) listOf(text.toString()) else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    /**
     * Only attached children count, so these are the rows laid out on screen, not every adapter
     * item.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * FragmentStateAdapter tags pages "f" plus the item id, taken here to be the position.
     */
    private fun PracticeFragment.page(position: Int) = childFragmentManager.findFragmentByTag("f$position")

    @Test
    fun thePracticeTabShowsItsPagesAndTheTimerWhileThePageAllowsIt() {
        val practice = showPractice()
        val tabs = practice.binding.tablayout
        assertEquals(listOf("Vocabulary", "Grammar", "Conversation"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The vocabulary page is not scrolled to its end, so the timer of a learner without pro shows.
        waitUntil { practice.binding.overlay.root.visibility == View.VISIBLE }

        practice.binding.overlay.root.performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue, so later
        // waits see only newer starts.
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }.component!!.className)

        // The learner redeems a promotion code, which makes them pro, and the app learns of it.
        screens.get {
            screens.subscriptions.redeemPromotionCode("WELCOME30").first()
            screens.users.fetchUser().first()
        }
        waitUntil { practice.binding.overlay.root.visibility == View.GONE }
    }

    /** On a phone's screen the bar follows the page shown: the grammar page shows it, the vocabulary page at its end hides it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theTimerBarFollowsThePageShown() {
        val practice = showPractice()
        val page = waitFor { practice.page(0) as PracticeExpressionsFragment? }
        waitUntil { page.binding.recyclerView.rows().size == 6 }
        // Scrolling to Int.MAX_VALUE is clamped to the bottom, which puts the page at its end.
        page.binding.scrollView.scrollTo(0, Int.MAX_VALUE)
        waitUntil { practice.binding.overlay.root.visibility == View.GONE }

        // Passing false to setCurrentItem jumps without smooth scrolling.
        practice.binding.viewpager.setCurrentItem(1, false)
        waitUntil { practice.binding.overlay.root.visibility == View.VISIBLE }
        practice.binding.viewpager.setCurrentItem(0, false)
        waitUntil { practice.binding.overlay.root.visibility == View.GONE }
    }

    /** On a phone's screen the one lesson of the grammar page leaves room for the bar, which shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theTimerBarShowsTheFreeTimeLeftAndAFingerOnAGrammarLessonStillOpensIt() {
        val practice = showPractice()
        // The component's lesson timer is paused before the grammar page is shown.
        screens.get { AppComponentImpl.getProvideLessonTimerProvider(screens.app.component).get().pause().first() }
        practice.binding.viewpager.setCurrentItem(1, false)
        val page = waitFor { practice.page(1) as PracticeLessonsFragment? }
        waitUntil { page.binding.recyclerView.rows().map { it.texts() } == listOf(listOf("The verb to be", "am, is, are")) }
        waitUntil { practice.binding.overlay.root.texts() == listOf("15 min of free learning left today") }

        // A finger's tap at the row's centre, as the window gets it.
        val row = page.binding.recyclerView.rows()[0]
        // getLocationInWindow fills in the row's top-left corner in window coordinates. A row at
        // (0, 400) that is 400 wide and 120 high is touched at (200, 460).
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val touch = MotionEvent.obtain(now, now, it, at[0] + row.width / 2f, at[1] + row.height / 2f, 0)
            // The events go to the decor view, so they travel through the whole window hierarchy,
            // overlay included, as a finger's would.
            practice.requireActivity().window.decorView.dispatchTouchEvent(touch)
        }
        val lesson = waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }
        assertEquals("com.belriria.student.feature.dashboard.learning.lesson.LessonActivity", lesson.component!!.className)
    }

    @Test
    fun theVocabularyPageShowsTheStatisticsAndOpensAnExpressionList() {
        val practice = showPractice()
        val page = waitFor { practice.page(0) as PracticeExpressionsFragment? }
        // The tickers are filled in asynchronously, so the test waits on the first one before
        // reading the others.
        waitUntil { page.binding.vocabularyLevel.valueTicker.text == "5" }
        assertEquals("3", page.binding.vocabularyImprovement.valueTicker.text)
        assertEquals("0%", page.binding.grammarStrength.valueTicker.text)
        waitUntil { page.binding.practiceProgress.progressTicker.text == "63%" }

        waitUntil { page.binding.recyclerView.rows().size == 6 && page.binding.recyclerView.rows()[3].texts() == listOf("Greetings") }
        // The first three rows are the fixed lists, and the category rows follow them.
        assertEquals(listOf("Active vocabulary", "Passive vocabulary", "Favourites"), page.binding.recyclerView.rows().take(3).flatMap { it.texts() })
        page.binding.recyclerView.rows()[3].performClick()
        val started = waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }
        assertEquals(ExpressionListActivity::class.java.name, started.component!!.className)
        // The row at index 3 opens the list for category 1, "Greetings".
        assertEquals(ExpressionListType.Category(1, "Greetings"), ExpressionListActivityArgs.fromBundle(started.extras!!).type)

        page.binding.practiceProgress.root.findViewById<View>(R.id.expressionStrengthInfo).performClick()
        // The info screen is a fragment of the nav host, which is the practice fragment's
        // parentFragmentManager.
        waitUntil { practice.parentFragmentManager.fragments.filterIsInstance<InfoFragment>().firstOrNull()?.view?.texts()?.contains("Vocabulary strength") == true }
        assertEquals(R.id.infoFragment4, practice.findNavController().currentDestination?.id)
    }

    @Test
    fun aLevelPickedInTheLevelChooserListsThatLevelsLessonsOnTheGrammarPage() {
        val practice = showPractice()
        practice.binding.viewpager.setCurrentItem(1, false)
        val page = waitFor { practice.page(1) as PracticeLessonsFragment? }
        waitUntil { page.binding.recyclerView.rows().map { it.texts() } == listOf(listOf("The verb to be", "am, is, are")) }
        // The first level's lesson has no lock.
        assertEquals(View.GONE, page.binding.recyclerView.rows()[0].findViewById<View>(R.id.lessonLocked).visibility)
        // The level's name is the first text on the grammar page.
        assertEquals("A0 Starter", page.requireView().texts().first())

        page.binding.recyclerView.rows()[0].performClick()
        val lesson = waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }
        assertEquals("com.belriria.student.feature.dashboard.learning.lesson.LessonActivity", lesson.component!!.className)
        // The tapped row opens lesson 104 as a grammar lesson.
        assertEquals(LessonArguments(lessonId = 104, lessonType = LessonType.GRAMMAR), LessonActivityArgs.fromBundle(lesson.extras!!).lessonArguments)

        page.requireView().findViewById<View>(R.id.practiceLessonsSearch).performClick()
        val search = waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }
        assertEquals(SearchLessonsActivity::class.java.name, search.component!!.className)
        assertEquals(PracticeLessonsType.GRAMMAR, SearchLessonsArgs.fromBundle(search.extras!!).screenType)

        // The level chooser opens on the level shown; the level it hands back is listed.
        page.requireView().findViewById<View>(R.id.practiceLessonsChangeLevel).performClick()
        waitUntil { practice.findNavController().currentDestination?.id == R.id.rendaToFragment }
        // The test sends the result the level chooser would send, under the keys the grammar page
        // listens on.
        practice.parentFragmentManager.setFragmentResult(
            "selected_level_name_details_request_key",
            bundleOf("selected_level_name_details_bundle_key" to LevelNameDetails(1, "A0+", "Starter plus", null))
        )
        waitUntil { page.binding.recyclerView.rows().firstOrNull()?.texts()?.firstOrNull() == "Past simple practice" }
        // The lesson of level A0+ is shown with its lock.
        assertEquals(View.VISIBLE, page.binding.recyclerView.rows()[0].findViewById<View>(R.id.lessonLocked).visibility)

        // A locked lesson leads to the sales screen.
        page.binding.recyclerView.rows()[0].performClick()
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }.component!!.className)
    }
}
