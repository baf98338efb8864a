package classroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classroom.classlist.ClassroomClassListViewModel_Factory
import app.di.ClassroomClassListModule
import app.di.ClassroomClassListViewModelProvider_ProvideFactory
import base.ScreenTestApp
import classroomparent.ClassroomActivityArgs
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import org.robolectric.Shadows.shadowOf
import com.belriria.student.R
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class ClassroomClassListFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ClassroomScreens(folder.root) }

    @After
    fun stop() = screens.close()

    private fun showClassList(): ClassroomClassListFragment {
        screens.screens.inject(ClassroomClassListFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = ClassroomClassListViewModelProvider_ProvideFactory.provide(
                ClassroomClassListModule(), it,
                ClassroomClassListViewModel_Factory(
                    Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.classrooms },
                    Provider { screens.eventBus }
                )
            )
        }
        val host = screens.host(R.navigation.classroom_navigation)
        return host.childFragmentManager.primaryNavigationFragment as ClassroomClassListFragment
    }

    private fun ClassroomClassListFragment.rows(): List<View> {
        val list = (view as ViewGroup).getChildAt(0) as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else if (this is ViewGroup) {
            (0 until childCount).flatMap { getChildAt(it).texts() }
        } else emptyList()

    @Test
    fun aStudentInNoClassIsOfferedToJoinOneAndAJoinedClassIsListedWithItsOpenAssignments() {
        val fragment = showClassList()
        // The backend does not know the user as a student yet: the list offers to join, and no error shows.
        waitUntil { fragment.rows().map { it.texts() } == listOf(listOf("Join a class")) }

        runBlocking { screens.classrooms.joinClassroom(screens.user.id, "blue42").first() }
        screens.leaveAndReturn()

        waitUntil { fragment.rows().size == 1 && "Laura Hill" in fragment.rows()[0].texts() }
        assertEquals(listOf("English B1 Thursday evening", "Laura Hill", "12 assignments due", "Join a class"), fragment.rows()[0].texts())

        fragment.rows()[0].performClick()
        val started = waitFor { shadowOf(fragment.requireActivity()).nextStartedActivity }
        assertEquals(ClassroomActivity::class.java.name, started.component!!.className)
        assertEquals("en-b1-thursday", ClassroomActivityArgs.fromBundle(started.extras!!).classroom.id)
    }

    @Test
    fun aFailedLoadIsShownWithARetryThatLoadsAgain() {
        val token = runBlocking { screens.app.appSettings.getAuthToken() }
        runBlocking { screens.app.appSettings.setAuthToken("not-a-token") }
        val fragment = showClassList()
        val retry = { fragment.requireActivity().findViewById<View>(com.google.android.material.R.id.snackbar_action) }
        waitUntil { retry() != null }
        assertEquals("Something went wrong. Please try again.",
            fragment.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        runBlocking { screens.app.appSettings.setAuthToken(token) }
        retry().performClick()

        waitUntil { fragment.rows().map { it.texts() } == listOf(listOf("Join a class")) }
    }
}
