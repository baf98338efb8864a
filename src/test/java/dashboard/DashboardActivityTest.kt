/*
 * Tests DashboardActivity under Robolectric against DashboardScreens, which provides a user, the
 * repositories and a get helper for suspending calls. start reads screens.user and then launches
 * the activity, either with default DashboardActivityArgs or with a given intent. The tests check
 * the learn tab's sections and level title. They check that the main action resolves to this
 * activity and opens a requested destination as a level chooser that cannot be dismissed. They
 * also check that the classroom tab's badge counts open assignments.
 */
package dashboard

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import lesson.LessonApp
import dashboard.DashboardActivityArgs
import com.belriria.student.R
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.MainActivity
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class DashboardActivityTest {
    /**
     * Built on first use and closed after each test by stop.
     */
    private val screens by lazy { DashboardScreens() }

    @After
    fun stop() = screens.close()

    private fun start(
        intent: Intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtras(DashboardActivityArgs().toBundle())
    ): DashboardActivity {
        // The value is unused; the property is read so the user is set up before the activity
        // starts.
        screens.user
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    private fun DashboardActivity.learn(): LearnFragment {
        // The learn screen is the nav host's primary navigation fragment; the cast fails if
        // another destination is showing.
        val host = supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as LearnFragment
    }

    @Test
    fun opensOnTheLearnTabWithTheLessonsOfTheLearnersLevelBySection() {
        val activity = start()

        assertEquals(R.id.belririaHomeFragment, activity.navController.currentDestination?.id)
        assertEquals(4, activity.binding.bottomNav.menu.size())
        val learn = activity.learn()
        waitUntil { learn.binding.tabLayout.tabCount == 3 }
        // Three section tabs in order, the last one being the checkpoint.
        assertEquals(listOf("Meeting people", "At the café", "Checkpoint"), (0 until 3).map { learn.binding.tabLayout.getTabAt(it)!!.text })
        val list = learn.binding.recyclerView
        // The first row's texts are gathered recursively; poll until the list has bound the
        // Greetings lesson.
        waitUntil { (list.findViewHolderForAdapterPosition(0)?.itemView?.let(::texts) ?: emptyList()).contains("Greetings") }
        assertEquals("Level 0 · Beginner", learn.binding.levelTitle.text.toString())
    }

    @Test
    fun theRequestedDestinationOpensAtStartAndTheLevelChooserAfterALanguageChangeMustBeAnswered() {
        // The main action must resolve through the manifest to DashboardActivity.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(Intent(MainActivity.MAIN_ACTIVITY_ACTION), 0)
        assertEquals(DashboardActivity::class.java.name, resolved?.activityInfo?.name)
        // EXTRA_DESTINATION_ID asks the activity to open the level chooser at start.
        val intent = Intent(MainActivity.MAIN_ACTIVITY_ACTION).setClass(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
            .putExtra(MainActivity.EXTRA_DESTINATION_ID, R.id.rendaToFragment)

        val activity = start(intent)

        waitUntil { activity.navController.currentDestination?.id == R.id.rendaToFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        val chooser = host.childFragmentManager.fragments.filterIsInstance<RendaToFragment>().single()
        // Opened this way, the chooser is in ChangeLevel mode with a default level needed.
        assertEquals(RendaToMode.ChangeLevel(setDefaultLevelNeeded = true), chooser.viewModel.mode.value)
        waitUntil { !chooser.viewModel.getLoadingFlow().value }
        // Once loading ends the chooser cannot be dismissed, so it must be answered.
        assertFalse(chooser.isCancelable)
    }

    @Test
    fun theClassroomTabShowsTheOpenAssignmentsAsItsBadge() {
        val user = screens.user
        // Joins a classroom by code and sums the open assignments over the user's classes,
        // counting null as 0, so the expected badge number follows the data.
        val open = screens.get {
            screens.classrooms.joinClassroom(user.id, "BLUE42").first()
            screens.classrooms.getClasses(user.id).first().sumOf { it.openAssignments ?: 0 }
        }
        val activity = start()
        // A lambda, so each poll reads the current badge, which is null until one is created.
        val badge = { activity.binding.bottomNav.getBadge(R.id.classroomNavigation) }

        waitUntil { badge()?.isVisible == true }
        assertEquals(open, badge()!!.number)
    }

    /**
     * Depth-first texts of every TextView below the view, shown or hidden, in child order.
     */
    private fun texts(view: android.view.View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
