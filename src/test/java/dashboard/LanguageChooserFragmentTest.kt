/*
 * Drives the language chooser through its bottom-sheet steps on a dashboard opened for a signed-in
 * learner, and checks what each step lists and what the final pick saves and starts. Each step is
 * found by waiting until the navigation host's top child fragment is a chooser with more than one
 * laid-out row. The test then expands that step's sheet, clicks a row by its first visible text
 * and clicks the last row to go on. After the source language is picked, the test expects an
 * onboarding activity with a startup action and reads the saved language pair back from the user
 * repository.
 */
package dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import lesson.LessonApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.DashboardActivity
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.StartupAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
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
@Config(application = LessonApp::class, qualifiers = "w360dp-h2000dp")
class LanguageChooserFragmentTest {
    /**
     * Created on first use, but stop reads it after every test, so each test builds and closes one
     * application.
     */
    private val screens by lazy { DashboardScreens() }
    /**
     * Set by chooser and read by shown, so shown can only run after chooser has run once.
     */
    private lateinit var host: NavHostFragment

    @After
    fun stop() = screens.close()

    /**
     * Reading screens.user signs the learner in before the dashboard starts, then the host
     * navigates to the chooser in target-language mode.
     */
    private fun chooser(): LanguageChooserFragment {
        screens.user
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtras(DashboardActivityArgs().toBundle())
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment
        host.navController.navigate(R.id.languageChooserFragment, bundleOf("mode" to LanguageChooserMode.TargetLanguageMode))
        return shown()
    }

    /** The chooser step on top, once its choices show. */
    private fun shown(): LanguageChooserFragment {
        // Needs more than one laid-out row before a step counts as shown, so a list that has not
        // filled yet is not mistaken for the step.
        waitUntil { (host.childFragmentManager.fragments.lastOrNull() as? LanguageChooserFragment)?.let { rows(it).size > 1 } == true }
        // Takes the topmost chooser and expands its sheet, because rows only sees the children the
        // recycler has laid out.
        val chooser = host.childFragmentManager.fragments.last() as LanguageChooserFragment
        (chooser.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return chooser
    }

    /**
     * Gives the recycler's laid-out children in order, or an empty list while the fragment has no
     * view.
     */
    private fun rows(chooser: LanguageChooserFragment): List<View> =
        chooser.view?.let { (0 until chooser.binding.recyclerView.childCount).map(chooser.binding.recyclerView::getChildAt) } ?: emptyList()

    /**
     * Collects depth first the text of every visible TextView under view, so a row's first entry
     * is its label.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { view.visibility == View.VISIBLE })

    /** Picks the choice named [name] and goes on. */
    private fun pick(chooser: LanguageChooserFragment, name: String) {
        // Clicks the first row whose first text is name, which throws NoSuchElementException if no
        // row matches, then clicks the last row, which the list checks show as Next.
        rows(chooser).first { texts(it).firstOrNull() == name }.performClick()
        rows(chooser).last().performClick()
    }

    @Test
    fun aCourseForSpecialPurposesIsPickedStepByStepAndTheAppRestartsToChooseTheLevel() {
        val targets = chooser()
        assertEquals("Choose your language", targets.binding.titleView.text.toString())
        // Target languages come in list order, with Next as the last row.
        assertEquals(listOf("English", "German", "Spanish", "French", "Hungarian", "Next"), rows(targets).map { texts(it).first() })

        pick(targets, "English")
        // Each pick navigates to a new chooser step, and shown waits for that step to be on top.
        val courseTypes = shown()
        assertEquals(listOf("English", "English for special purposes", "Next"), rows(courseTypes).map { texts(it).first() })

        pick(courseTypes, "English for special purposes")
        val courses = shown()
        assertEquals("Business English", texts(rows(courses).first()).first())

        pick(courses, "Business English")
        val sources = shown()
        // The English already chosen as target is not offered as a source.
        assertEquals(false, rows(sources).any { texts(it).firstOrNull() == "English" })

        pick(sources, "Hungarian")

        // The last pick saves the pair and starts onboarding; the wait peeks so the intent is
        // still there to pop.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, restart.component?.className)
        assertEquals(StartupAction.ShowRendaTo, BundleCompat.getParcelable(restart.extras!!, OnboardingActivity.EXTRA_STARTUP_ACTION, StartupAction::class.java))
        // The user is read back off the main thread, so the codes show what the picks saved: the
        // course code as target and hu as source.
        val user = screens.get { screens.users.getUser() }
        assertEquals("en_sp_business", user.targetLanguage?.code)
        assertEquals("hu", user.sourceLanguage?.code)
    }
}
