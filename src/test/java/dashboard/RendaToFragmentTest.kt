/*
 * Tests the level chooser RendaToFragment, reached from the learn tab's level title, from the
 * profile's level row, or by navigating to it with a mode. Each test opens the dashboard for the
 * signed-in learner, finds the chooser among the host's child fragments once it has a view, and
 * reads its levels from the view model's items rather than from rows. Clicks go to laid-out rows
 * after waiting for the list to catch up with the items. Continue then either saves the new level,
 * which the learn tab, the profile and the user repository show, or in SelectLevel mode hands the
 * pick back as a fragment result without changing the saved level.
 */
package dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.lesson.LessonActivityArgs
import lesson.LessonApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToMode
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.user.LevelNameDetails
import levels.ItemState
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
@Config(application = LessonApp::class, qualifiers = "w360dp-h1200dp")
class RendaToFragmentTest {
    private val screens by lazy { DashboardScreens() }
    /**
     * Kept so the placement test's started activity can be read from it and its result delivered
     * to it.
     */
    private lateinit var activity: DashboardActivity

    @After
    fun stop() = screens.close()

    /**
     * tab goes into the dashboard args: the default 0 opens the learn tab, and
     * R.id.profileFragment opens the profile.
     */
    private fun dashboard(tab: Int = 0): NavHostFragment {
        screens.user
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtras(DashboardActivityArgs(tab).toBundle())
        activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
    }

    private fun NavHostFragment.chooser(): RendaToFragment {
        // A chooser only counts once its view exists, since binding and the list need it; single
        // throws if more than one is present.
        waitUntil { childFragmentManager.fragments.any { it is RendaToFragment && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<RendaToFragment>().single()
    }

    /** The chooser's levels, once loaded: title to state. */
    private fun RendaToFragment.levels(): Map<String, ItemState> = viewModel.items.value.filter { it.title.isNotEmpty() }.associate { it.title to it.state }

    /**
     * Waits until title appears among the laid-out rows, then clicks the first row that contains
     * it.
     */
    private fun RendaToFragment.clickLevel(title: String) {
        val list = binding().recyclerView
        // The rows follow the view model's items once the list's diff has run.
        waitUntil { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(title) } }
        (0 until list.childCount).map(list::getChildAt).first { texts(it).contains(title) }.performClick()
    }

    /**
     * Gives every TextView text under view depth first, empty ones included.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun theLevelInfoOpensTheChooserAndTheChangedLevelReachesTheLearnTab() {
        val host = dashboard()
        val learn = host.childFragmentManager.primaryNavigationFragment as LearnFragment
        // The title fills once the level has loaded, and it is the entry point to the chooser.
        waitUntil { learn.binding.levelTitle.text.isNotEmpty() }

        learn.binding.levelTitle.performClick()
        val chooser = host.chooser()
        // levels leaves out items with an empty title, so six entries means every level has
        // loaded.
        waitUntil { chooser.levels().size == 6 }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.change_level), chooser.binding().toolbar.title)
        // Levels above the learner's are locked.
        assertEquals(
            mapOf("Level 0" to ItemState.SELECTED, "Level 1" to ItemState.DEFAULT) + listOf("Level 2", "Level 4", "Level 6", "Level 9").associateWith { ItemState.DISABLED },
            chooser.levels()
        )

        // Level 1 is selected first, and continue then saves it and closes the chooser.
        chooser.clickLevel("Level 1")
        waitUntil { chooser.levels()["Level 1"] == ItemState.SELECTED }
        chooser.binding().continueButton.performClick()

        waitUntil { host.childFragmentManager.fragments.none { it is RendaToFragment } }
        waitUntil { learn.binding.levelTitle.text.startsWith("Level 1") }
        // The level is saved for the user, not only shown on the tab.
        assertEquals(1, screens.get { screens.users.getUser().currentLevel })
    }

    @Test
    fun theLevelRowOfTheProfileShowsTheChangedLevel() {
        val host = dashboard(R.id.profileFragment)
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? ProfileFragment)?.view != null }
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        // A0 Starter is how the profile names level 0; after choosing level 1 it reads A1
        // Elementary.
        waitUntil { profile.binding.level.text.toString() == "A0 Starter" }

        profile.binding.level.performClick()
        val chooser = host.chooser()
        chooser.clickLevel("Level 1")
        waitUntil { chooser.levels()["Level 1"] == ItemState.SELECTED }
        chooser.binding().continueButton.performClick()

        waitUntil { profile.binding.level.text.toString() == "A1 Elementary" }
    }

    @Test
    fun thePlacementTestsRecommendedLevelBecomesTheSelection() {
        val host = dashboard()
        // In ChangeLevel mode the placement test button shows once the levels have loaded.
        host.navController.navigate(R.id.rendaToFragment, bundleOf("mode" to RendaToMode.ChangeLevel()))
        val chooser = host.chooser()
        waitUntil { chooser.levels().size == 6 && chooser.binding().placementTestButton.visibility == View.VISIBLE }

        chooser.binding().placementTestButton.performClick()

        // The placement test is started from the activity, so its shadow holds the intent and can
        // deliver the result.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LessonType.PLACEMENT_TEST, LessonActivityArgs.fromBundle(started.extras!!).lessonArguments.lessonType)
        // A RESULT_OK carrying RECOMMENDED_LEVEL 1 makes level 1 the selection.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("RECOMMENDED_LEVEL", 1))
        waitUntil { chooser.levels()["Level 1"] == ItemState.SELECTED }
    }

    @Test
    fun aLevelPickedToPractiseIsHandedBackWithoutChangingTheLearnersLevel() {
        val host = dashboard()
        var picked: LevelNameDetails? = null
        // Registered on the host's child manager before navigating, with the host as lifecycle
        // owner, so the chooser's result is caught here.
        host.childFragmentManager.setFragmentResultListener(RendaToFragment.SELECTED_LEVEL_REQUEST_KEY, host) { _, bundle ->
            @Suppress("DEPRECATION")
            picked = bundle.getParcelable(RendaToFragment.SELECTED_LEVEL_BUNDLE_KEY)
        }
        val previous = LevelNameDetails(0, "A0", "Starter", null)
        // SelectLevel carries the previous level, here level 0 named A0 Starter.
        host.navController.navigate(R.id.rendaToFragment, bundleOf("mode" to RendaToMode.SelectLevel(previous)))
        val chooser = host.chooser()
        waitUntil { chooser.levels().size == 6 }
        // SelectLevel mode offers no placement test.
        assertEquals(View.GONE, chooser.binding().placementTestButton.visibility)

        // Level 2 is disabled, so the selection comes from the click on level 1, as the checks
        // below show.
        chooser.clickLevel("Level 2")
        chooser.clickLevel("Level 1")
        waitUntil { chooser.levels()["Level 1"] == ItemState.SELECTED }
        assertEquals(ItemState.DISABLED, chooser.levels()["Level 2"])
        chooser.binding().continueButton.performClick()

        waitUntil { picked != null }
        // The picked level 1 is handed back, while the learner's saved level stays 0.
        assertEquals(1, picked!!.level)
        assertEquals(0, screens.get { screens.users.getUser().currentLevel })
    }
}
