/*
 * Robolectric tests of the join screen inside classroom_navigation. The screen is reached either
 * by tapping the join entry on the class list or by navigating there with ClassroomJoinParams. A
 * typed code either names the class's teacher and enables Join, or reports that no class has it
 * with Join disabled. A code passed in the parameters hides the input and invites the user to its
 * class. Joining returns to the class list and adds the class on the backend, and Help opens the
 * terms URL in WebViewActivity.
 */
package classroom

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import base.ComponentTestApp
import com.belriria.student.R
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.belriria.student.feature.web_view.WebViewActivity
import webview.WebViewActivityArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ClassroomJoinFragmentTest {
    private val screens by lazy { ClassroomScreens() }

    /** Starts the screens on the main thread: the tests' calls off it use them. */
    @Before
    fun start() {
        screens
    }

    @After
    fun stop() = screens.close()

    /** The Classroom tab with its join screen. */
    private fun showClassroomTab(): NavHostFragment {
        return screens.host(R.navigation.classroom_navigation)
    }

    /**
     * The fragment currently shown by the host. The !! throws while the host has no destination
     * yet.
     */
    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment!!

    /**
     * Collects only visible views' texts, skipping hidden subtrees.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.visibility == View.VISIBLE && (it as TextView).text == text }

    @Test
    fun aTypedCodeShowsItsTeacherOrThatNoClassHasItAndJoinsTheClass() {
        val host = showClassroomTab()
        // Waits until the class list's view shows its join entry, then taps that entry.
        waitFor { host.current().view?.takeIf { "Join a class" in it.texts() } }.withText("Join a class").performClick()
        // as? gives null while another fragment is still current.
        val join = waitFor { host.current() as? ClassroomJoinFragment }

        // An unknown code produces the not-found message, with Join disabled.
        join.binding.codeInput.input.setText("NOPE99")
        waitUntil { "No class has this code." in join.requireView().texts() }
        assertFalse(join.requireView().withText("Join").isEnabled)

        // A lower-case code finds the class and shows its teacher.
        join.binding.codeInput.input.setText("blue42")
        waitUntil { "Teacher: Laura Hill" in join.requireView().texts() }
        // The keyboard's Done on the same code keeps the class found.
        join.binding.codeInput.input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Runs the tasks queued by the editor action, so the check below sees their effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(join.requireView().withText("Join").isEnabled)
        join.requireView().withText("Join").performClick()

        // After joining, the host goes back to the class list.
        waitUntil { host.current() is ClassroomClassListFragment }
        // The user's classes now hold exactly the joined class.
        assertEquals(listOf("en-b1-thursday"), awaitOffMain { screens.classrooms.getClasses(screens.user.id).first().map { it.id } })
    }

    @Test
    fun aCodeFromADeepLinkDescribesItsClassAndJoinsIt() {
        val host = showClassroomTab()
        waitFor { host.current().view }
        // The join screen is opened directly with parameters under the key "classroomJoinParams",
        // here the code "TREE17" and "link".
        host.navController.navigate(
            R.id.action_classroomClassListFragment_to_classroomJoinFragment,
            Bundle().apply { putParcelable("classroomJoinParams", ClassroomJoinParams("TREE17", "link")) }
        )
        val join = waitFor { host.current() as? ClassroomJoinFragment }

        waitUntil { "You are invited to join German A2 morning group by Jonas Weber." in join.requireView().texts() }
        // With a code in the parameters, the code input is gone.
        assertEquals(View.GONE, join.binding.codeInput.root.visibility)
        // The join button of the deep-link content, found by its exact visible text.
        join.binding.deepLinkContent.includedButton.root.withText("Join a class").performClick()

        waitUntil { host.current() is ClassroomClassListFragment }
        assertEquals(listOf("de-a2-morning"), awaitOffMain { screens.classrooms.getClasses(screens.user.id).first().map { it.id } })
    }

    @Test
    fun helpOpensTheClassroomTermsInTheWebView() {
        val host = showClassroomTab()
        waitFor { host.current().view }
        // Both parameters are null, so the screen opens without a code.
        host.navController.navigate(
            R.id.action_classroomClassListFragment_to_classroomJoinFragment,
            Bundle().apply { putParcelable("classroomJoinParams", ClassroomJoinParams(null, null)) }
        )
        val join = waitFor { host.current() as? ClassroomJoinFragment }
        join.requireView().withText("Help").performClick()

        val started = waitFor { shadowOf(join.requireActivity()).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // The launched web view gets the terms URL from ClassroomScreens.
        assertEquals(screens.termsUrl, WebViewActivityArgs.fromBundle(started.extras!!).url)
    }
}
