/*
 * Robolectric tests of the classroom screen, run under ComponentTestApp. ClassroomScreens is
 * created on first access in @Before and closed after each test. openClassroom joins a class
 * through the classrooms repository off the main thread, then launches ClassroomActivity with that
 * class in its arguments. Helper extensions collect the texts of visible TextViews from
 * RecyclerView rows and other views. The tests pump the main looper with waitUntil and waitFor
 * until asynchronous loads settle, then check the views and the intents recorded by the shadow
 * activity.
 */
package classroom

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.LearningTimeDto
import app.lesson.LessonActivityArgs
import base.ComponentTestApp
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.MainActivity
import dashboard.DashboardActivityArgs
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.core.LessonType
import t7.ShopActivityArgs
import choice.dialog.binding.ActivityClassroomBinding
import classroomparent.ClassroomActivityArgs
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ClassroomActivityTest {
    /**
     * Created on first access, which start() forces before any test body runs.
     */
    private val screens by lazy { ClassroomScreens() }

    /** Starts the screens on the main thread: the tests' calls off it use them. */
    @Before
    fun start() {
        screens
    }

    @After
    fun stop() = screens.close()

    /** Joins the class of [joinCode] and opens its classroom, as a tap on it in the class list does. */
    private fun openClassroom(joinCode: String): ClassroomActivity {
        // first() takes the first emission of the join flow. The joined class then goes into the
        // activity's arguments.
        val classroomClass = awaitOffMain { screens.classrooms.joinClassroom(screens.user.id, joinCode).first() }
        // An explicit intent for ClassroomActivity, whose extras are the bundle from
        // ClassroomActivityArgs.
        val intent = Intent(RuntimeEnvironment.getApplication(), ClassroomActivity::class.java)
            .putExtras(ClassroomActivityArgs(classroomClass).toBundle())
        // setup() drives the activity through create, start and resume, so its views and fragments
        // exist when this returns.
        return Robolectric.buildActivity(ClassroomActivity::class.java, intent).setup().get()
    }

    private val ClassroomActivity.binding: ActivityClassroomBinding
        get() = DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * Assumes the list is the first child of the fragment's root view.
     */
    private fun Fragment.list(): RecyclerView = (view as ViewGroup).getChildAt(0) as RecyclerView

    /**
     * Only covers rows the RecyclerView has laid out. Later rows appear only after scrolling, as
     * the timer test does.
     */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { getChildAt(it).texts() }

    /**
     * A hidden view contributes nothing, not even its children's texts. For example, a GONE
     * overlay yields an empty list.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Indexes the AssignmentsFragments in fragment-manager order. Index 1 exists only after the
     * pager has created the second page.
     */
    private fun ClassroomActivity.page(position: Int) =
        supportFragmentManager.fragments.filterIsInstance<AssignmentsFragment>()[position]

    @Test
    fun aClassroomPagesThroughItsOpenAssignmentsAndShowsItsTimerAtTheEndOfTheList() {
        val activity = openClassroom("BLUE42")
        val tabs = activity.binding.tabLayout
        // The tabs' titles, in tab order.
        assertEquals(listOf("Assignments", "Completed"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val open = activity.page(0)
        waitUntil { "Greetings" in open.list().texts() }
        // The first four visible texts: the assignment's title, its due date, then its lessons.
        assertEquals(listOf("Introduce yourself", "Due 2040-01-15", "Greetings", "The verb to be"), open.list().texts().take(4))
        // The timer overlay stays hidden while the first page is shown.
        assertEquals(View.GONE, activity.binding.overlay.root.visibility)
        // The user refreshed, as after a lesson, the pages come again without doubling the list.
        awaitOffMain { screens.users.fetchUser().first() }

        // The end of the first page loads the second, and the end of the list shows the learning timer.
        awaitOffMain { screens.timer.pause().first() }
        // Each round scrolls to the current last item, so more pages load, until the last
        // assignment is laid out and the overlay shows.
        waitUntil {
            open.list().scrollToPosition(open.list().adapter!!.itemCount - 1)
            "Past holidays" in open.list().texts() && activity.binding.overlay.root.visibility == View.VISIBLE
        }
        // The overlay shows a single text, the free learning time left.
        assertEquals(listOf("15 min of free learning left today"), activity.binding.overlay.root.texts())
        // The list equals its distinct version, so no item appears twice after the user refresh.
        assertEquals(open.viewModel.assignmentItems.value.distinct(), open.viewModel.assignmentItems.value)
        activity.binding.overlay.root.performClick()
        // Robolectric's nextStartedActivity removes the intent it returns. Each read therefore
        // sees only intents started after the previous read.
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)
    }

    @Test
    fun theToolbarHasTheClassNameAndABackArrowThatClosesTheClassroom() {
        val activity = openClassroom("BLUE42")
        val toolbar = activity.binding.toolbar
        assertEquals("English B1 Thursday evening", toolbar.title.toString())
        // findViewsWithText by content description finds the navigation button. single() fails
        // unless exactly one view matches.
        ArrayList<View>().also { toolbar.findViewsWithText(it, toolbar.navigationContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .single().performClick()
        // The back arrow's click finishes the activity.
        waitUntil { activity.isFinishing }
    }

    @Test
    fun theCompletedTabShowsWhatBecameOfThePastAssignments() {
        val activity = openClassroom("BLUE42")
        // Switches to the Completed tab without smooth scrolling.
        activity.binding.viewPager.setCurrentItem(1, false)

        // Waits until the pager has created the second page, so that page(1) exists.
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<AssignmentsFragment>().size == 2 }
        val closed = activity.page(1)
        waitUntil { "Numbers and prices" in closed.list().texts() }
        // The first past assignment and what became of it.
        assertEquals(listOf("Numbers and prices", "Missed"), closed.list().texts().take(2))
    }

    @Test
    fun aLessonOfAnAssignmentOpensAndWithTheFreeTimeUsedUpTheShopOpensInstead() {
        val activity = openClassroom("BLUE42")
        val open = activity.page(0)
        waitUntil { "Greetings" in open.list().texts() }
        open.list().rowWith("Greetings").performClick()

        val lesson = waitFor { shadowOf(activity).nextStartedActivity }
        // Compared by class name.
        assertEquals("com.belriria.student.feature.dashboard.learning.lesson.LessonActivity", lesson.component!!.className)
        // The tapped lesson's id, type and code reach the lesson screen's arguments.
        assertEquals(
            LessonArguments(103L, LessonType.EXPRESSION_LEARNER, "en-b1-a01"),
            LessonActivityArgs.fromBundle(lesson.extras!!).lessonArguments
        )

        awaitOffMain {
            // Syncs 900 s, the whole day's free time (15 minutes, the amount the overlay showed),
            // and starts the timer. After this the same tap must open the shop.
            screens.userApi.syncLearningTime(LearningTimeDto(FREE_SECONDS_A_DAY))
            screens.timer.start().first()
        }
        open.list().rowWith("Greetings").performClick()

        val shop = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals(
            ShopActivityStartDestination.Sales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)),
            ShopActivityArgs.fromBundle(shop.extras!!).startDestination
        )
    }

    @Test
    fun theClassroomMenuOpensTheShopAndADktClassHasNoMenu() {
        val activity = openClassroom("BLUE42")
        // Opening the menu item shows the ClassroomMenuFragment.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.classroomMenu, 0)
        val menu = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuFragment>().firstOrNull() }
        waitUntil { menu.list().texts() == listOf("My lessons", "Shop", "Leave the class") }

        // The second row is "Shop".
        menu.list().getChildAt(1).performClick()

        // Reading the shop intent here also removes it, so the later read at 566 sees only the
        // dashboard intent.
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == ShopActivity::class.java.name }
        activity.binding.toolbar.menu.performIdentifierAction(R.id.classroomMenu, 0)
        // lastOrNull takes the newest menu fragment in case the first one is still in the manager.
        // Its first row is "My lessons".
        val lessons = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuFragment>().lastOrNull()?.list()?.getChildAt(0) }
        lessons.performClick()

        val dashboard = waitFor { shadowOf(activity).nextStartedActivity }
        // The dashboard is reached through the main activity's action and aimed at the home
        // destination, and the classroom finishes.
        assertEquals(MainActivity.MAIN_ACTIVITY_ACTION, dashboard.action)
        assertEquals(R.id.belririaHomeFragment, dashboard.getIntExtra(MainActivity.EXTRA_DESTINATION_ID, 0))
        assertTrue(activity.isFinishing)
        // The TREE17 class's toolbar has no menu items.
        assertEquals(0, openClassroom("TREE17").binding.toolbar.menu.size())
    }

    @Test
    fun myLessonsFromTheClassroomMenuLandsOnTheLearnTab() {
        // The dashboard is started first, so it already exists when the classroom sends its
        // intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtras(DashboardActivityArgs().toBundle())
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
        // Selects the classroom tab, so landing on home is a real change of destination.
        dashboard.get().binding.bottomNav.selectedItemId = R.id.classroomNavigation
        val activity = openClassroom("BLUE42")
        activity.binding.toolbar.menu.performIdentifierAction(R.id.classroomMenu, 0)
        val menu = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuFragment>().firstOrNull() }
        waitUntil { menu.list().childCount == 3 }
        // The first row is "My lessons".
        menu.list().getChildAt(0).performClick()

        // The dashboard is singleTask and already in the task: the phone hands it the intent.
        dashboard.newIntent(waitFor { shadowOf(activity).nextStartedActivity })
        // The dashboard's nav controller moves to the home destination after handling the new
        // intent.
        waitUntil { dashboard.get().navController.currentDestination?.id == R.id.belririaHomeFragment }
    }

    @Test
    fun leavingTheClassClosesTheClassroomAndTakesTheClassOffTheStudentsList() {
        val activity = openClassroom("BLUE42")
        activity.binding.toolbar.menu.performIdentifierAction(R.id.classroomMenu, 0)
        val menu = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuFragment>().firstOrNull() }
        waitUntil { menu.list().childCount == 3 }
        // The third row is "Leave the class".
        menu.list().getChildAt(2).performClick()

        val leave = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuLeaveFragment>().firstOrNull() }
        // The leave screen's first visible text names the class.
        assertEquals("Leave English B1 Thursday evening?", leave.requireView().texts().first())
        leave.requireView().findViewWithText("Leave").performClick()

        waitUntil { activity.isFinishing }
        // Leaving removed the class from the user's class list on the backend.
        assertEquals(emptyList<Any>(), awaitOffMain { screens.classrooms.getClasses(screens.user.id).first() })
    }

    private fun RecyclerView.rowWith(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }

    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }

    private companion object {
        /** The stand-in's free learning time a day for users without pro. */
        const val FREE_SECONDS_A_DAY = 900L
    }
}
