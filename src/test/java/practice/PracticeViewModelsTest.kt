/*
 * Drives the practice view models, built through their factories over one shared PracticeScreens,
 * and checks what their flows emit. Each flow is collected into a list on a main-dispatched scope
 * from the moment a test asks for it, so later checks see every emission in order. Values arrive
 * as the main loop runs, so tests poll them with waitUntil instead of reading them at once. The
 * fixture is lazy, and both it and the scope are torn down after each test.
 */
package practice

import H8.PracticeLessonsEvent
import H8.PracticeLessonsViewModel_Factory
import app.clock.Update
import app.exercise.item.MediaVisibility
import classroom.waitUntil
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.billing.sales.SalesPosition
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.user.LevelNameDetails
import exercises.ExerciseItem
import expression.ExpressionStatistics
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import lessonlist.EmptyContentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import practiceexpressions.ExpressionCategoryItem
import practiceexpressions.PracticeExpressionsAction

@RunWith(RobolectricTestRunner::class)
class PracticeViewModelsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy because the TemporaryFolder root exists only once the rule has run, and that happens
     * after the fields initialise.
     */
    private val screens by lazy { PracticeScreens(folder.root) }
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @After
    fun stop() {
        // Collection stops before the fixture closes, so no collector keeps reading from a closed
        // app.
        scope.cancel()
        screens.close()
    }

    /** Everything [flow] emits from now on. */
    private fun <T> collected(flow: Flow<T>): List<T> = mutableListOf<T>().also { values -> scope.launch { flow.collect { values += it } } }

    @Test
    fun theTimerOverlayShowsOnPagesThatAllowItAndNeverForProLearners() {
        val viewModel = PracticeViewModelImpl_Factory(Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.timer }).get()
        val updates = collected(viewModel.observeUpdates())
        viewModel.setCanShowOverlay(true)
        // Uses lastOrNull because no update may have arrived yet; the later checks use last, since
        // the list is non-empty by then.
        waitUntil { updates.lastOrNull() == Update.SHOW }
        viewModel.setCanShowOverlay(false)
        waitUntil { updates.last() == Update.HIDE }

        viewModel.setCanShowOverlay(true)
        waitUntil { updates.last() == Update.SHOW }
        // The overlay is still allowed here, so becoming pro must hide it by itself.
        screens.becomePro()
        waitUntil { updates.last() == Update.HIDE }
    }

    /**
     * Builds a fresh view model on each call. Tests that build several share the fixture's backend
     * and settings state between them.
     */
    private fun expressionsViewModel() = PracticeExpressionsViewModelImpl_Factory(
        Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.expressions }, Provider { screens.userSettings }
    ).get()

    @Test
    fun theVocabularyPageShowsTheStatisticsAndTheListsToOpen() {
        val viewModel = expressionsViewModel()
        val tiles = collected(viewModel.previewExpressions())
        val statistics = collected(viewModel.practiceWithProgress())
        val actions = collected(viewModel.actions)
        viewModel.onStart()
        // Six tiles means the real lists have replaced the initial placeholders.
        waitUntil { statistics.isNotEmpty() && tiles.last().size == 6 }

        // The first emission holds four placeholder tiles, shown before the lists load.
        assertEquals(4, tiles.first().filterIsInstance<ExpressionCategoryItem.Placeholder>().size)
        // Five of the eight English expressions are in active use; no grammar lesson is done yet.
        assertEquals(ExpressionStatistics(0.625f, 5, 3, 0), statistics.single())
        val greetings = ExpressionListType.Category(1, "Greetings")
        // The three fixed lists come first, then the three categories with ids 1 to 3.
        assertEquals(
            listOf(ExpressionListType.Active, ExpressionListType.Passive, ExpressionListType.Favourite, greetings,
                ExpressionListType.Category(2, "Food and drink"), ExpressionListType.Category(3, "Travel")),
            tiles.last().map { (it as ExpressionCategoryItem.Category).type }
        )

        // Waits for the pager tooltip shown on start, so the two click actions land after it in a
        // fixed order.
        waitUntil { actions.isNotEmpty() }
        // Index 3 is the first category, greetings, which comes after the three fixed lists.
        viewModel.onCategoryClicked(tiles.last()[3])
        viewModel.onExpressionStrengthInfoClicked()
        waitUntil { actions.size == 3 }
        assertEquals(
            listOf(PracticeExpressionsAction.ShowPagerTooltip, PracticeExpressionsAction.OpenExpressionList(greetings),
                PracticeExpressionsAction.ShowExpressionStrengthInfo),
            actions
        )
    }

    @Test
    fun thePracticeTooltipsShowOnceEachInTurn() {
        // Builds three view models in turn over the same fixture. Each tooltip shows only once, so
        // the first sees the pager tooltip, the second the vocabulary strength one, and the third
        // none.
        val shown = (1..3).map { start ->
            val viewModel = expressionsViewModel()
            val actions = collected(viewModel.actions)
            val statistics = collected(viewModel.practiceWithProgress())
            viewModel.onStart()
            // The third view model is expected to emit no action, so for it the wait covers only
            // its statistics.
            waitUntil { statistics.isNotEmpty() && (start == 3 || actions.isNotEmpty()) }
            actions.toList()
        }
        assertEquals(
            listOf(listOf(PracticeExpressionsAction.ShowPagerTooltip), listOf(PracticeExpressionsAction.ShowVocabularyStrengthTooltip), emptyList()),
            shown
        )
    }

    /**
     * Builds an expected row. Only the id, title, hint, type name and lock vary; the other
     * arguments are the same for every lesson here.
     */
    private fun lesson(id: Long, type: String, title: String, hint: String, locked: Boolean) =
        ExerciseItem.Detailed(id, false, title, hint, type, null, null, locked, false, MediaVisibility.SHOW_NONE)

    @Test
    fun aLessonPageListsTheLessonsOfTheLearnersLevelOrOfTheSelectedOne() {
        val viewModel = PracticeLessonsViewModel_Factory(Provider { screens.crashlytics }, Provider { screens.users }, Provider { screens.contents }).get()
        val rows = collected(viewModel.lessonItems())
        val actions = collected(viewModel.actions)
        // The practice type is set before onStart, so the first load is of grammar lessons.
        viewModel.showPracticeType(PracticeLessonsType.GRAMMAR)
        viewModel.onStart()
        val verbToBe = lesson(104, "GRAMMAR", "The verb to be", "am, is, are", locked = false)
        // The learner's own level lists a single unlocked lesson, id 104.
        waitUntil { rows.lastOrNull() == listOf(verbToBe) }
        // Before that, some emission must be a non-empty list made only of placeholders.
        assertEquals(true, rows.any { list -> list.isNotEmpty() && list.all { (it as ExerciseItem.Exercise).isPlaceholder() } })

        // Choosing another level reloads the list. Level 1 has one locked lesson; level 2 has
        // none, which shows the grammar empty state.
        viewModel.onLevelNameDetailsSelected(LevelNameDetails(1, "A0+", "Starter plus", null))
        val pastSimple = lesson(111, "GRAMMAR_PRACTICE", "Past simple practice", "was and were", locked = true)
        waitUntil { rows.last() == listOf(pastSimple) }
        viewModel.onLevelNameDetailsSelected(LevelNameDetails(2, "A1", "Beginner", null))
        waitUntil { rows.last() == listOf(ExerciseItem.Empty(EmptyContentType.Grammar)) }

        // The locked lesson leads to sales for locked content, the unlocked one opens by its id
        // with the grammar type, and search keeps the practice type.
        viewModel.showLesson(pastSimple)
        viewModel.showLesson(verbToBe)
        viewModel.onSearchClicked()
        waitUntil { actions.size == 3 }
        assertEquals(
            listOf(
                PracticeLessonsEvent.NavigateToSales(SalesMode.FetchByPosition(SalesPosition.LOCKED_CONTENT)),
                PracticeLessonsEvent.NavigateToLesson(LessonArguments(lessonId = 104, lessonType = LessonType.GRAMMAR)),
                PracticeLessonsEvent.NavigateToLessonSearch(PracticeLessonsType.GRAMMAR)
            ),
            actions
        )
    }
}
