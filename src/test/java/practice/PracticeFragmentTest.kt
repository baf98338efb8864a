package practice

import H8.PracticeLessonsViewModel_Factory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.animation.SuspendedAnimationRunnerImpl
import app.di.PracticeExpressionsModule
import app.di.PracticeLessonsViewModelProvider_ProvideFactory
import app.di.PracticeViewModelProvider_ProvideFactory
import app.di.InfoModule
import app.di.RendaToViewModelFactory
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl
import rendato.RendaToFactory
import app.di.InfoViewModelProvider_ProvideFactory
import app.lesson.LessonActivityArgs
import billinginfo.InfoViewModelImpl_Factory
import com.belriria.student.feature.billing.info.InfoFragment
import base.ScreenTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import com.belriria.student.model.core.LessonType
import practice.searchlessons.SearchLessonsArgs
import com.belriria.student.model.user.LevelNameDetails
import com.google.android.material.tabs.TabLayout
import di.PracticeExpressionsViewModelProvider_ProvidePracticeViewViewModelFactory
import expressionlist.ExpressionListActivityArgs
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class PracticeFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { PracticeScreens(folder.root) }

    @After
    fun stop() = screens.close()

    /** The practice tab with its pages, injected as their subcomponents do. */
    private fun showPractice(): PracticeFragment {
        val module = PracticeExpressionsModule()
        screens.screens.inject(PracticeFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.practicePagerFragmentFactory = PracticePagerFragmentFactory()
            it.viewModel = PracticeViewModelProvider_ProvideFactory.provide(
                module, it, PracticeViewModelImpl_Factory(Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.timer })
            )
            it.suspendedAnimationRunner = SuspendedAnimationRunnerImpl()
        }
        screens.screens.inject(PracticeExpressionsFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = PracticeExpressionsViewModelProvider_ProvidePracticeViewViewModelFactory.providePracticeExpressionsViewModel(
                module, it,
                PracticeExpressionsViewModelImpl_Factory(Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.expressions }, Provider { screens.userSettings })
            )
        }
        screens.screens.inject(InfoFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = InfoViewModelProvider_ProvideFactory.provide(InfoModule(), it, InfoViewModelImpl_Factory(Provider { screens.crashlytics }, Provider { screens.users }))
        }
        screens.screens.inject(RendaToFragment::class.java) {
            @Suppress("UNCHECKED_CAST")
            it.viewModel = RendaToViewModelFactory.provideViewModel(
                it,
                RendaToFactory(
                    dagger.internal.Provider { screens.crashlytics }, dagger.internal.Provider { screens.users }, dagger.internal.Provider { screens.contents },
                    dagger.internal.Provider { screens.analytics }, dagger.internal.Provider { screens.vibrator }
                ) as Provider<RendaToViewModelImpl>
            )
        }
        screens.screens.inject(PracticeLessonsFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = PracticeLessonsViewModelProvider_ProvideFactory.provide(
                module, it, PracticeLessonsViewModel_Factory(Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.contents })
            )
        }
        return screens.host(R.id.practiceFragment).childFragmentManager.primaryNavigationFragment as PracticeFragment
    }

    private fun View.texts(): List<String> =
        if (visibility != View.VISIBLE) emptyList() else if (this is TextView) listOf(text.toString()) else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun PracticeFragment.page(position: Int) = childFragmentManager.findFragmentByTag("f$position")

    @Test
    fun thePracticeTabShowsItsPagesAndTheTimerWhileThePageAllowsIt() {
        val practice = showPractice()
        val tabs = practice.binding.tablayout
        assertEquals(listOf("Vocabulary", "Grammar", "Conversation"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The vocabulary page is not scrolled to its end, so the timer of a learner without pro shows.
        waitUntil { practice.binding.overlay.root.visibility == View.VISIBLE }

        practice.binding.overlay.root.performClick()
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }.component!!.className)

        screens.becomePro()
        waitUntil { practice.binding.overlay.root.visibility == View.GONE }
    }

    @Test
    fun theVocabularyPageShowsTheStatisticsAndOpensAnExpressionList() {
        val practice = showPractice()
        val page = waitFor { practice.page(0) as PracticeExpressionsFragment? }
        waitUntil { page.binding.vocabularyLevel.valueTicker.text == "5" }
        assertEquals("3", page.binding.vocabularyImprovement.valueTicker.text)
        assertEquals("0%", page.binding.grammarStrength.valueTicker.text)
        waitUntil { page.binding.practiceProgress.progressTicker.text == "63%" }

        waitUntil { page.binding.recyclerView.rows().size == 6 && page.binding.recyclerView.rows()[3].texts() == listOf("Greetings") }
        assertEquals(listOf("Active vocabulary", "Passive vocabulary", "Favourites"), page.binding.recyclerView.rows().take(3).flatMap { it.texts() })
        page.binding.recyclerView.rows()[3].performClick()
        val started = waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }
        assertEquals(ExpressionListActivity::class.java.name, started.component!!.className)
        assertEquals(ExpressionListType.Category(1, "Greetings"), ExpressionListActivityArgs.fromBundle(started.extras!!).type)

        page.binding.practiceProgress.root.findViewById<View>(R.id.expressionStrengthInfo).performClick()
        waitUntil { practice.parentFragmentManager.fragments.filterIsInstance<InfoFragment>().firstOrNull()?.view?.texts()?.contains("Vocabulary strength") == true }
        assertEquals(R.id.infoFragment4, practice.findNavController().currentDestination?.id)
    }

    @Test
    fun aLevelPickedInTheLevelChooserListsThatLevelsLessonsOnTheGrammarPage() {
        val practice = showPractice()
        practice.binding.viewpager.setCurrentItem(1, false)
        val page = waitFor { practice.page(1) as PracticeLessonsFragment? }
        waitUntil { page.binding.recyclerView.rows().map { it.texts() } == listOf(listOf("The verb to be", "am, is, are")) }
        assertEquals(View.GONE, page.binding.recyclerView.rows()[0].findViewById<View>(R.id.lessonLocked).visibility)
        assertEquals("A0 Starter", page.requireView().texts().first())

        page.binding.recyclerView.rows()[0].performClick()
        val lesson = waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }
        assertEquals("com.belriria.student.feature.dashboard.learning.lesson.LessonActivity", lesson.component!!.className)
        assertEquals(LessonArguments(lessonId = 104, lessonType = LessonType.GRAMMAR), LessonActivityArgs.fromBundle(lesson.extras!!).lessonArguments)

        page.requireView().findViewById<View>(R.id.practiceLessonsSearch).performClick()
        val search = waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }
        assertEquals(SearchLessonsActivity::class.java.name, search.component!!.className)
        assertEquals(PracticeLessonsType.GRAMMAR, SearchLessonsArgs.fromBundle(search.extras!!).screenType)

        // The level chooser opens on the level shown; the level it hands back is listed.
        page.requireView().findViewById<View>(R.id.practiceLessonsChangeLevel).performClick()
        waitUntil { practice.findNavController().currentDestination?.id == R.id.rendaToFragment }
        practice.parentFragmentManager.setFragmentResult(
            "selected_level_name_details_request_key",
            bundleOf("selected_level_name_details_bundle_key" to LevelNameDetails(1, "A0+", "Starter plus", null))
        )
        waitUntil { page.binding.recyclerView.rows().firstOrNull()?.texts()?.firstOrNull() == "Past simple practice" }
        assertEquals(View.VISIBLE, page.binding.recyclerView.rows()[0].findViewById<View>(R.id.lessonLocked).visibility)

        // A locked lesson leads to the sales screen.
        page.binding.recyclerView.rows()[0].performClick()
        assertEquals(ShopActivity::class.java.name, waitFor { shadowOf(practice.requireActivity()).nextStartedActivity }.component!!.className)
    }
}
