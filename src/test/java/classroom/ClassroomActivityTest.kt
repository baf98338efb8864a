package classroom

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import base.ScreenTestApp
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class ClassroomActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ClassroomScreens(folder.root) }

    @After
    fun stop() = screens.close()

    /** Joins the class of [joinCode] and opens its classroom, as a tap on it in the class list does. */
    private fun openClassroom(joinCode: String): ClassroomActivity {
        val classroomClass = runBlocking { screens.classrooms.joinClassroom(screens.user.id, joinCode).first() }
        screens.injectClassroom()
        val intent = Intent(RuntimeEnvironment.getApplication(), ClassroomActivity::class.java)
            .putExtras(ClassroomActivityArgs(classroomClass).toBundle())
        return Robolectric.buildActivity(ClassroomActivity::class.java, intent).setup().get()
    }

    private val ClassroomActivity.binding: ActivityClassroomBinding
        get() = DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun Fragment.list(): RecyclerView = (view as ViewGroup).getChildAt(0) as RecyclerView

    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { getChildAt(it).texts() }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun ClassroomActivity.page(position: Int) =
        supportFragmentManager.fragments.filterIsInstance<AssignmentsFragment>()[position]

    @Test
    fun aClassroomPagesThroughItsOpenAssignmentsAndShowsItsTimerAtTheEndOfTheList() {
        val activity = openClassroom("BLUE42")
        val tabs = activity.binding.tabLayout
        assertEquals(listOf("Assignments", "Completed"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val open = activity.page(0)
        waitUntil { "Greetings" in open.list().texts() }
        assertEquals(listOf("Introduce yourself", "Due 2040-01-15", "Greetings", "The verb to be"), open.list().texts().take(4))
        assertEquals(View.GONE, activity.binding.overlay.root.visibility)

        // The end of the first page loads the second, and the end of the list shows the learning timer.
        waitUntil {
            open.list().scrollToPosition(open.list().adapter!!.itemCount - 1)
            "Past holidays" in open.list().texts() && activity.binding.overlay.root.visibility == View.VISIBLE
        }
    }

    @Test
    fun theCompletedTabShowsWhatBecameOfThePastAssignments() {
        val activity = openClassroom("BLUE42")
        activity.binding.viewPager.setCurrentItem(1, false)

        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<AssignmentsFragment>().size == 2 }
        val closed = activity.page(1)
        waitUntil { "Numbers and prices" in closed.list().texts() }
        assertEquals(listOf("Numbers and prices", "Missed"), closed.list().texts().take(2))
    }

    @Test
    fun theClassroomMenuOpensTheShopAndADktClassHasNoMenu() {
        val activity = openClassroom("BLUE42")
        activity.binding.toolbar.menu.performIdentifierAction(R.id.classroomMenu, 0)
        val menu = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuFragment>().firstOrNull() }
        waitUntil { menu.list().texts() == listOf("My lessons", "Shop", "Leave the class") }

        menu.list().getChildAt(1).performClick()

        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == ShopActivity::class.java.name }
        assertEquals(0, openClassroom("TREE17").binding.toolbar.menu.size())
    }

    @Test
    fun leavingTheClassClosesTheClassroomAndTakesTheClassOffTheStudentsList() {
        val activity = openClassroom("BLUE42")
        activity.binding.toolbar.menu.performIdentifierAction(R.id.classroomMenu, 0)
        val menu = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuFragment>().firstOrNull() }
        waitUntil { menu.list().childCount == 3 }
        menu.list().getChildAt(2).performClick()

        val leave = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ClassroomMenuLeaveFragment>().firstOrNull() }
        assertEquals("Leave English B1 Thursday evening?", leave.requireView().texts().first())
        leave.requireView().findViewWithText("Leave").performClick()

        waitUntil { activity.isFinishing }
        assertEquals(emptyList<Any>(), runBlocking { screens.classrooms.getClasses(screens.user.id).first() })
    }

    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }
}
