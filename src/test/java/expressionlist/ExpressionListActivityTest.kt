package expressionlist

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.animation.SuspendedAnimationRunnerImpl
import app.dashboard.ExpressionListAction
import app.dashboard.LearningSessionViewModel
import app.dashboard.LearningSessionViewModelFactory
import app.di.ExpressionListModule
import app.di.ExpressionListSharedViewModelFactory_ProvideSharedViewModelFactory
import app.di.ExpressionListViewModelFactory_ProvideViewModelFactory
import app.exercise.ExerciseFeedback
import base.ScreenTestApp
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import flashcard.FlashCardScreens
import com.belriria.student.R
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.expression.Expression
import datetime.DateTimeProvider
import expression.ExpressionPage
import expression.ExpressionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import practice.PracticeScreens
import vibration.VibrationHelper
import vibration.VibrationType

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class ExpressionListActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { PracticeScreens(folder.root) }
    private val vibrations = mutableListOf<VibrationType>()
    private val vibrator = object : VibrationHelper {
        override fun vibrate(type: VibrationType) {
            vibrations += type
        }
    }

    private val analytics = object : Analytics {
        override fun log(vararg events: AnalyticsEvent, forceSend: Boolean) {}
    }

    @After
    fun stop() = screens.close()

    private fun factory(repository: ExpressionRepository) = LearningSessionViewModelFactory(
        dagger.internal.Provider { screens.crashlytics }, dagger.internal.Provider { screens.users },
        dagger.internal.Provider { DateTimeProvider() }, dagger.internal.Provider { repository },
        dagger.internal.Provider { screens.timer }, dagger.internal.Provider { analytics }, dagger.internal.Provider { vibrator }
    )

    /** The expression list of [type], injected as its subcomponents do. */
    private fun showList(type: ExpressionListType): ExpressionListFragment {
        screens.screens.inject(ExpressionListActivity::class.java) {
            it.viewModel = ExpressionListSharedViewModelFactory_ProvideSharedViewModelFactory.provideSharedViewModel(
                it, ExpressionListViewModel_Factory(dagger.internal.Provider { screens.crashlytics }, dagger.internal.Provider { screens.users })
            )
        }
        screens.screens.inject(ExpressionListFragment::class.java) {
            it.androidInjector = screens.screens.dispatchingInjector()
            it.viewModel = ExpressionListViewModelFactory_ProvideViewModelFactory.provideViewModel(ExpressionListModule(), it, factory(screens.expressions))
            it.suspendedAnimationRunner = SuspendedAnimationRunnerImpl()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ExpressionListActivity::class.java)
            .putExtras(ExpressionListActivityArgs(type).toBundle())
        val activity = Robolectric.buildActivity(ExpressionListActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.expressionListNavHost)!!.childFragmentManager.primaryNavigationFragment as ExpressionListFragment
    }

    private fun View.texts(): List<String> =
        if (visibility != View.VISIBLE) emptyList() else if (this is TextView) listOf(text.toString()).filter { it.isNotEmpty() } else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    @Test
    fun aCategoryListsItsExpressionsAndAStarMakesOneAFavourite() {
        val list = showList(ExpressionListType.Category(1, "Greetings"))
        val items = list.binding.expressionItems
        waitUntil { items.rows().size == 4 }
        assertEquals("Category", list.binding.toolbar.title.toString())
        assertEquals(
            listOf(listOf("Greetings · 3 expressions"), listOf("hello", "hallo"), listOf("good morning", "guten Morgen"), listOf("goodbye", "auf Wiedersehen")),
            items.rows().map { it.texts() }
        )

        items.rows()[1].findViewById<View>(R.id.expressionFavourite).performClick()
        waitUntil { items.rows()[1].findViewById<View>(R.id.expressionFavourite).isSelected }
        assertEquals(listOf(VibrationType.TAP), vibrations)

        val favourites = showList(ExpressionListType.Favourite)
        waitUntil { favourites.binding.expressionItems.rows().map { it.texts() } == listOf(listOf("Favourites · 1 expression"), listOf("hello", "hallo")) }
        assertEquals("Favourites", favourites.binding.toolbar.title.toString())
        // Unstarred in the favourites list, the expression leaves it.
        favourites.binding.expressionItems.rows()[1].findViewById<View>(R.id.expressionFavourite).performClick()
        waitUntil { favourites.binding.expressionItems.rows().map { it.texts() } == listOf(listOf("No expressions here yet.")) }
    }

    @Test
    fun anExpressionOpensItsFlashCardWhosePlayButtonPlaysItAndClosesTheSheet() {
        val flashCards = FlashCardScreens(screens).apply { register() }
        val list = showList(ExpressionListType.Category(1, "Greetings"))
        waitUntil { list.binding.expressionItems.rows().size == 4 }
        list.binding.expressionItems.rows()[2].performClick()
        val sheet = waitFor { list.parentFragmentManager.fragments.filterIsInstance<FlashCardBottomSheetFragment>().firstOrNull() }
        val card = sheet.childFragmentManager.findFragmentByTag("flash_card_bottom_sheet_tag") as FlashCardFragment
        val face = card.binding.overlayContainer
        waitUntil { face.text.text == "good morning" }
        face.root.performClick()
        assertEquals(listOf("guten Morgen", "Good morning, Anna!"), listOf(face.translation, face.exampleSentence).filter { it.isShown }.map { it.text.toString() })
        // The list has its stars, so the card shows none.
        assertEquals(listOf(View.GONE, View.GONE), listOf(face.leftStar.root.visibility, face.rightStar.root.visibility))

        face.play.performClick()
        waitUntil { !sheet.isAdded }
        assertEquals(listOf("https://media.example.com/audio/expressions/1002.mp3"), flashCards.played.map { it.first.url })
    }

    @Test
    fun theListLoadsItsNextPageNearItsEndUntilTheLastOne() {
        val words = (1L..5L).map { Expression(it, "word $it", "Wort $it", null, emptyList(), null, Audio(""), false) }
        val pages = mutableListOf<Int>()
        val repository = object : ExpressionRepository by screens.expressions {
            override fun load(type: ExpressionListType, page: Int): Flow<ExpressionPage> {
                pages += page
                return flowOf(ExpressionPage(words.drop(page * 2).take(2), "Active vocabulary", words.size, page < 2))
            }
        }
        val viewModel = factory(repository).get() as LearningSessionViewModel
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val rows = mutableListOf<List<ExerciseFeedback>>()
        val actions = mutableListOf<ExpressionListAction>()
        scope.launch { viewModel.observeExpressions().collect { rows += it } }
        scope.launch { viewModel.actions.collect { actions += it } }
        viewModel.setScreenType(ExpressionListType.Active)
        viewModel.onStart()
        waitUntil { rows.last().size == 4 }
        // The header, two expressions and the row that loads the next page.
        assertEquals(ExerciseFeedback.Loading, rows.last().last())

        viewModel.scrollToPosition(0)
        viewModel.onStart()
        assertEquals(listOf(0), pages)
        viewModel.scrollToPosition(3)
        waitUntil { rows.last().size == 6 }
        viewModel.scrollToPosition(5)
        waitUntil { rows.last().size == 6 && rows.last().last() is ExerciseFeedback.ExerciseAnswer }
        assertEquals(listOf(0, 1, 2), pages)
        assertEquals(words, rows.last().filterIsInstance<ExerciseFeedback.ExerciseAnswer>().map { it.expression })

        viewModel.openExpression(rows.last()[1])
        waitUntil { ExpressionListAction.ExerciseAnswer(words[0]) in actions }
        scope.cancel()
    }
}
