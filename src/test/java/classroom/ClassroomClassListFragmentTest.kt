/*
 * Robolectric tests of the class list, hosted in classroom_navigation through ClassroomScreens.
 * One test covers the list before and after joining: it first offers only to join, then shows the
 * joined class's row, which opens ClassroomActivity with that class. The other test makes the
 * first load fail with a bad auth token, checks the snackbar's message, restores the token and
 * uses the retry action to load again.
 */
package classroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.ComponentTestApp
import classroomparent.ClassroomActivityArgs
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import org.robolectric.Shadows.shadowOf
import com.belriria.student.R
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ClassroomClassListFragmentTest {
    private val screens by lazy { ClassroomScreens() }

    /** Starts the screens on the main thread: the tests' calls off it use them. */
    @Before
    fun start() {
        screens
    }

    @After
    fun stop() = screens.close()

    private fun showClassList(): ClassroomClassListFragment {
        val host = screens.host(R.navigation.classroom_navigation)
        // The nav graph's start destination is the primary navigation fragment. The cast fails if
        // that is not the class list.
        return host.childFragmentManager.primaryNavigationFragment as ClassroomClassListFragment
    }

    private fun ClassroomClassListFragment.rows(): List<View> {
        // Only rows the RecyclerView has laid out.
        val list = (view as ViewGroup).getChildAt(0) as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Unlike the helpers in the other classroom tests, this one also collects texts of hidden
     * views. A row's list can therefore hold texts that are not on screen.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else if (this is ViewGroup) {
            (0 until childCount).flatMap { getChildAt(it).texts() }
        } else emptyList()

    @Test
    fun aStudentInNoClassIsOfferedToJoinOneAndAJoinedClassIsListedWithItsOpenAssignments() {
        val fragment = showClassList()
        // The backend does not know the user as a student yet: the list offers to join, and no error shows.
        waitUntil { fragment.rows().map { it.texts() } == listOf(listOf("Join a class")) }

        // Joins through the repository, not the UI, and waits for the first result.
        awaitOffMain { screens.classrooms.joinClassroom(screens.user.id, "blue42").first() }
        screens.leaveAndReturn()

        // Waits for exactly one row carrying the teacher's name.
        waitUntil { fragment.rows().size == 1 && "Laura Hill" in fragment.rows()[0].texts() }
        // Title, teacher, number of due assignments, then the join text the row also holds.
        assertEquals(listOf("English B1 Thursday evening", "Laura Hill", "12 assignments due", "Join a class"), fragment.rows()[0].texts())

        fragment.rows()[0].performClick()
        // The row's tap starts ClassroomActivity, and the class id travels in its arguments.
        val started = waitFor { shadowOf(fragment.requireActivity()).nextStartedActivity }
        assertEquals(ClassroomActivity::class.java.name, started.component!!.className)
        assertEquals("en-b1-thursday", ClassroomActivityArgs.fromBundle(started.extras!!).classroom.id)
    }

    @Test
    fun aFailedLoadIsShownWithARetryThatLoadsAgain() {
        // The working token is saved so it can be restored for the retry.
        val token = awaitOffMain { screens.appSettings.getAuthToken() }
        // Set before the list is shown, so its first load is made with an invalid token.
        awaitOffMain { screens.appSettings.setAuthToken("not-a-token") }
        val fragment = showClassList()
        // A lambda, so the snackbar's action view is looked up again each time, since it appears
        // only after the failed load.
        val retry = { fragment.requireActivity().findViewById<View>(com.google.android.material.R.id.snackbar_action) }
        waitUntil { retry() != null }
        assertEquals("Something went wrong. Please try again.",
            fragment.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        // The token is restored before the tap, so the retry's load succeeds.
        awaitOffMain { screens.appSettings.setAuthToken(token) }
        retry().performClick()

        waitUntil { fragment.rows().map { it.texts() } == listOf(listOf("Join a class")) }
    }
}
