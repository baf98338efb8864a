/*
 * Drives the lesson-end progress summary inside a bare Robolectric activity, with the lesson
 * result handed to the fragment as its argument bundle. The helper signs in and reads the user,
 * plus a sales offer when a position is given, from the app's own repositories. It then builds a
 * LessonResultSummary at level 2 and attaches the fragment synchronously. Each test reads the
 * fragment's binding, waits for the primary button to become enabled, and checks what its click
 * does: finish the activity or start the shop.
 */
package dashboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.injection.AppComponentImpl
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment
import com.belriria.student.model.billing.sales.SalesInfo
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.learning.lesson.SkillType
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.user.User
import com.belriria.student.model.user.UserLevel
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
import t7.ShopActivityArgs

/** The summary as the app's own component injects it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class UserProgressSummaryFragmentTest {
    /**
     * A getter, so it returns whatever application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp
    private lateinit var activity: AppCompatActivity

    @After
    fun stop() = app.close()

    /** The summary of a lesson that took the learner one level up, with [salesPosition]'s offer, if any, with it. */
    private fun summary(salesPosition: SalesPosition?): UserProgressSummaryFragment {
        app.signIn(LanguageRes.EN)
        // Declared as nullable vars because they are assigned inside the offMain lambda; the
        // user!! below fails the test if sign-in left no stored user.
        var user: User? = null
        var salesInfo: SalesInfo? = null
        LessonApp.offMain {
            user = app.userRepository.getUser()
            // Only looked up when a position is given, so the first test builds a result without
            // any offer.
            salesInfo = salesPosition?.let { AppComponentImpl.getProvideSubscriptionRepositoryProvider(app.component).get().getSalesInfo(it) }
        }
        // Level 2 with the flag set is the level-up case; juggling is among the skill types, yet
        // the first test expects only Listening and Reading to be named on screen.
        val result = LessonResultSummary(
            stars = 3, collectedXP = 120, user = user!!.copy(level = UserLevel(2, 0.25f, true)), totalAnswers = 4,
            correctAnswers = 4, solutionPercentage = 100,
            skillTypes = listOf(SkillType("listening", "Listening"), SkillType("juggling", "Juggling"), SkillType("reading", "Reading")),
            learnedExpressions = null, recommendedLevel = null, recommendedLevelTitle = null, recommendedLevelSubTitle = null,
            salesInfo = salesInfo, showInAppReview = true, isPlacementTest = false,
        )
        // setup() takes the bare activity to the resumed state before the fragment is added.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before the fragment inflates, so its views are built with the app's theme.
        activity.setTheme(R.style.Theme_Belriria)
        val fragment = UserProgressSummaryFragment().apply { arguments = bundleOf(UserProgressSummaryFragment.RESULT_SUMMARY to result) }
        // commitNow attaches the fragment synchronously, so its binding can be read as soon as
        // this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun aLevelUpShowsTheOldLevelThenTheNewOneAndTheSkillsTrained() {
        val progress = summary(salesPosition = null)
        // At first the summary shows level 1, one below the level 2 carried in the result.
        assertEquals("1", progress.binding.levelText.text.toString())
        assertEquals("Skills trained: Listening, Reading", progress.binding.skills.text.toString())

        // Once the button is enabled, the asserts below expect the level-up text and the new level
        // to show.
        waitUntil { progress.binding.primaryButton.isEnabled }

        assertEquals(View.VISIBLE, progress.binding.levelUpText.visibility)
        assertEquals("2", progress.binding.levelText.text.toString())
        // With no offer in the result, the click ends with the activity finishing.
        progress.binding.primaryButton.performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun theOfferThatCameWithTheResultOpensFromThePrimaryButton() {
        val progress = summary(salesPosition = SalesPosition.LOCKED_CONTENT)
        waitUntil { progress.binding.primaryButton.isEnabled }
        // With an offer in the result, the primary button's label turns to the offer.
        assertEquals("See the offer", progress.binding.primaryButton.text.toString())

        progress.binding.primaryButton.performClick()

        // peek leaves the started intent in place for the next line to take.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val shop = ShopActivityArgs.fromBundle(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.extras!!)
        // The shop opens on the sales destination with the offer preloaded, and it is the same
        // offer the result came with.
        assertEquals("unlock-everything", ((shop.startDestination as ShopActivityStartDestination.Sales).mode as SalesMode.Preloaded).salesInfo.id)
    }
}
