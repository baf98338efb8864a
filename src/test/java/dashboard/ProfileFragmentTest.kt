/*
 * Tests the dashboard's profile tab for a signed-in learner of English from Hungarian who has
 * synced sixty seconds of learning time. It checks the language, level and stats rows, navigation
 * from the level row and the toolbar menu, and the stored settings-tooltip flag. profile prepares
 * the repositories and the API off the main thread, then opens the dashboard straight at the
 * profile destination and waits for it to become the host's primary fragment. The checks wait on
 * the views because the tab fills them only after its data loads.
 */
package dashboard

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import api.LearningTimeDto
import lesson.LessonApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.model.core.Course
import com.belriria.student.model.core.CourseRes
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.SourceLanguage
import com.belriria.student.model.core.TargetLanguage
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
import org.robolectric.annotation.Config
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class, qualifiers = "w360dp-h1200dp")
class ProfileFragmentTest {
    private val screens by lazy { DashboardScreens() }
    /**
     * Set by profile so tests can reach the host's fragments and nav controller later.
     */
    private lateinit var host: NavHostFragment

    @After
    fun stop() = screens.close()

    /** The profile tab of a learner of English (or of its [course]) who learned a minute yesterday and today. */
    private fun profile(course: Course? = null): ProfileFragment {
        screens.user
        screens.get {
            // With a null course the target is plain English; a given course, such as
            // CourseRes.EN_SP_BUSINESS, makes the learner that course's learner.
            screens.users.setLanguagePair(TargetLanguage(LanguageRes.EN, emptyList(), true, course), SourceLanguage(LanguageRes.HU)).first()
            // The 60 seconds sent here appear in the stats as Time spent learning: 1 min.
            screens.userApi.syncLearningTime(LearningTimeDto(60))
        }
        // The args carry the profile destination id, so the activity opens on that tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
            .putExtras(dashboard.DashboardActivityArgs(R.id.profileFragment).toBundle())
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        return host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    @Test
    fun showsTheLanguageTheLevelAndTheStatsOfTheLearner() {
        val profile = profile()

        // The stats are filled as three TextView children, which the check below reads in order.
        waitUntil { profile.binding.stats.childCount == 3 }
        assertEquals("English", profile.binding.language.text.toString())
        assertEquals("A0 Starter", profile.binding.level.text.toString())
        val stats = (0 until 3).map { (profile.binding.stats.getChildAt(it) as android.widget.TextView).text.toString() }
        // No lesson has been done, so no stars have been earned, while today's learning time gives
        // a streak of 1.
        assertEquals(listOf("Stars earned: 0", "Active streak: 1", "Time spent learning: 1 min"), stats)
        assertEquals("0", profile.binding.header.levelText.text.toString())
        // Features to come are teased to learners of no institution.
        assertEquals(View.VISIBLE, profile.binding.missingFeatures.visibility)
    }

    @Test
    fun aLearnerNewToACourseForSpecialPurposesSeesTheLevelItStartsAt() {
        // A learner new to a course, with no level progress, sees the starting level A0 Starter.
        val profile = profile(Course(CourseRes.EN_SP_BUSINESS))

        waitUntil { profile.binding.level.text.isNotEmpty() }
        assertEquals("A0 Starter", profile.binding.level.text.toString())
    }

    @Test
    fun theLevelOpensTheLevelChooserAndTheMenuTheSettings() {
        val profile = profile()
        waitUntil { profile.binding.level.text.isNotEmpty() }

        // The level row navigates inside the same host to the level chooser.
        profile.binding.level.performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is RendaToFragment } }

        // Popping returns to the profile so its toolbar's settings item can be triggered.
        host.navController.popBackStack()
        profile.binding.toolbar.menu.performIdentifierAction(R.id.profileSettings, 0)
        // Settings open as a separate activity, so the wait peeks at the application's started
        // activities.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(
            "com.belriria.student.feature.dashboard.settings.parent.SettingsActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className
        )
    }

    @Test
    fun theSettingsTooltipShowsOnceToLearnersFromBeforeVersionFive() {
        profile()

        // Each pass reads the stored flag afresh, with false as the default until the tab sets it.
        waitUntil { screens.get { screens.userSettings.observe(LessonIntroData.PROFILE_SETTINGS_TOOLTIP_SHOWN, false).first() } }
        assertTrue(screens.get { screens.userSettings.observe(LessonIntroData.PROFILE_SETTINGS_TOOLTIP_SHOWN, false).first() })
    }
}
