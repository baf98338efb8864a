/*
 * Drives the expression list screen under Robolectric with the app's real component, signed in as
 * an English learner before each test. showList starts the activity with its list type and digs
 * the list fragment out of the navigation host. The helpers then read rows and their visible texts
 * to check headers, favourites, the free-time bar and flash cards. The paging test skips the UI:
 * it builds the list's view model by hand over a repository serving fixed pages, collects rows and
 * actions on the main dispatcher, and drives scrolling to see which pages are requested.
 */
package expressionlist

import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ExpressionListAction
import app.dashboard.LearningSessionViewModel
import app.dashboard.LearningSessionViewModelFactory
import app.exercise.ExerciseFeedback
import app.injection.AppComponentImpl
import classroom.waitFor
import classroom.waitUntil
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivity
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.expression.Expression
import expression.ExpressionPage
import expression.ExpressionRepository
import flashcard.playing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import t7.ShopActivityArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class ExpressionListActivityTest {
    /**
     * Getters, so each read uses the current test's application and component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp
    private val expressions get() = AppComponentImpl.getProvideExpressionRepositoryProvider(app.component).get()

    @Before
    fun signIn() = app.signIn(LanguageRes.EN)

    @After
    fun stop() = app.close()

    /** The expression list of [type], injected from the app's own component. */
    private fun showList(type: ExpressionListType): ExpressionListFragment {
        // The list type travels in the activity's extras as generated navigation arguments.
        val intent = Intent(app, ExpressionListActivity::class.java).putExtras(ExpressionListActivityArgs(type).toBundle())
        val activity = Robolectric.buildActivity(ExpressionListActivity::class.java, intent).setup().get()
        // The list is the primary navigation fragment of the nav host's child manager, not a
        // direct child of the activity.
        return activity.supportFragmentManager.findFragmentById(R.id.expressionListNavHost)!!.childFragmentManager.primaryNavigationFragment as ExpressionListFragment
    }

    /**
     * Collects, depth-first, the non-empty texts of visible TextViews in this view and its
     * children; a hidden view hides its whole subtree, and views that are neither text nor group
     * add nothing.
     */
    private fun View.texts(): List<String> =
        if (visibility != View.VISIBLE) emptyList() else if (this is TextView) listOf(text.toString()).filter { it.isNotEmpty() } else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    /**
     * Only the rows the RecyclerView has laid out as children, not every adapter item.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    @Test
    fun aCategoryListsItsExpressionsAndAStarMakesOneAFavourite() {
        val list = showList(ExpressionListType.Category(1, "Greetings"))
        val items = list.binding.expressionItems
        // Four rows: the header and the category's three expressions.
        waitUntil { items.rows().size == 4 }
        // The toolbar shows the list kind, while the header row carries the category's name and
        // count.
        assertEquals("Category", list.binding.toolbar.title.toString())
        assertEquals(
            listOf(listOf("Greetings · 3 expressions"), listOf("hello", "hallo"), listOf("good morning", "guten Morgen"), listOf("goodbye", "auf Wiedersehen")),
            items.rows().map { it.texts() }
        )

        // Row 1 is the first expression, hello.
        items.rows()[1].findViewById<View>(R.id.expressionFavourite).performClick()
        waitUntil { items.rows()[1].findViewById<View>(R.id.expressionFavourite).isSelected }
        // The device gave the tap's short pulse.
        waitUntil { shadowOf(app.getSystemService(Vibrator::class.java)).pattern?.toList() == listOf(0L, 10L) }

        // A second activity on the favourites list now holds only hello, with the count in the
        // singular.
        val favourites = showList(ExpressionListType.Favourite)
        waitUntil { favourites.binding.expressionItems.rows().map { it.texts() } == listOf(listOf("Favourites · 1 expression"), listOf("hello", "hallo")) }
        assertEquals("Favourites", favourites.binding.toolbar.title.toString())
        // Unstarred in the favourites list, the expression leaves it.
        favourites.binding.expressionItems.rows()[1].findViewById<View>(R.id.expressionFavourite).performClick()
        // With no favourites left, the list shows a single empty-state row.
        waitUntil { favourites.binding.expressionItems.rows().map { it.texts() } == listOf(listOf("No expressions here yet.")) }
    }

    /** On a phone's screen the three expressions leave room for the bar, which shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theTimerBarShowsTheFreeTimeLeftAndOpensTheShop() {
        // The lesson timer is paused before the list opens, inside offMain, with first() waiting
        // for the pause.
        LessonApp.offMain { AppComponentImpl.getProvideLessonTimerProvider(app.component).get().pause().first() }
        val list = showList(ExpressionListType.Category(1, "Greetings"))
        waitUntil { list.binding.expressionItems.rows().size == 4 }
        // The overlay's only visible text is the free time remaining.
        waitUntil { list.binding.overlay.root.texts() == listOf("15 min of free learning left today") }
        list.binding.overlay.root.performClick()
        // The click starts ShopActivity on the plain shop destination rather than an offer.
        val shop = waitFor { shadowOf(list.requireActivity()).nextStartedActivity }
        assertEquals(ShopActivity::class.java.name, shop.component!!.className)
        assertEquals(ShopActivityStartDestination.Shop, ShopActivityArgs.fromBundle(shop.extras!!).startDestination)
    }

    @Test
    fun anExpressionOpensItsFlashCardWhosePlayButtonPlaysIt() {
        val list = showList(ExpressionListType.Category(1, "Greetings"))
        waitUntil { list.binding.expressionItems.rows().size == 4 }
        // Row 2 is good morning.
        list.binding.expressionItems.rows()[2].performClick()
        val sheet = waitFor { list.parentFragmentManager.fragments.filterIsInstance<FlashCardBottomSheetFragment>().firstOrNull() }
        // The card sits in the bottom sheet's child manager under this tag.
        val card = sheet.childFragmentManager.findFragmentByTag("flash_card_bottom_sheet_tag") as FlashCardFragment
        val face = card.binding.overlayContainer
        waitUntil { face.text.text == "good morning" }
        face.root.performClick()
        // Tapping the face shows the translation and the example sentence; only shown views are
        // compared.
        assertEquals(listOf("guten Morgen", "Good morning, Anna!"), listOf(face.translation, face.exampleSentence).filter { it.isShown }.map { it.text.toString() })
        // The list has its stars, so the card shows none.
        assertEquals(listOf(View.GONE, View.GONE), listOf(face.leftStar.root.visibility, face.rightStar.root.visibility))

        val player = AppComponentImpl.getProvideSecondaryAudioPlayerProvider(app.component).get()
        // Before play is pressed the player's first value is null; afterwards it is the
        // expression's audio URL, and the sheet stays added.
        assertEquals(null, playing(player).first)
        face.play.performClick()
        waitUntil { playing(player).first == "https://media.example.com/audio/expressions/1002.mp3" }
        assertEquals(true, sheet.isAdded)
    }

    @Test
    fun theListLoadsItsNextPageNearItsEndUntilTheLastOne() {
        // Five words served two to a page: pages 0 and 1 hold two each, page 2 holds word 5 alone,
        // and hasNextPage is page < 2, so page 2 is the last.
        val words = (1L..5L).map { Expression(it, "word $it", "Wort $it", null, emptyList(), null, Audio(""), false) }
        val pages = mutableListOf<Int>()
        // Every other repository call goes through to the app's real one; load also records each
        // page asked for.
        val repository = object : ExpressionRepository by expressions {
            override fun load(type: ExpressionListType, page: Int): Flow<ExpressionPage> {
                pages += page
                return flowOf(ExpressionPage(words.drop(page * 2).take(2), "Active vocabulary", words.size, page < 2))
            }
        }
        val component = app.component
        // The list's view model as its subcomponent builds it, on this repository.
        val viewModel = LearningSessionViewModelFactory(
            AppComponentImpl.getProvideCrashlyticsProvider(component), AppComponentImpl.getProvideUserRepositoryProvider(component),
            AppComponentImpl.getProvideDateTimeProvider(component), dagger.internal.Provider { repository },
            AppComponentImpl.getProvideLessonTimerProvider(component), AppComponentImpl.getProvideAnalyticsProvider(component),
            AppComponentImpl.getProvideVibratorWrapperProvider(component)
        ).get() as LearningSessionViewModel
        // SupervisorJob keeps one failing collector from cancelling the other; both are cancelled
        // at the end.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val rows = mutableListOf<List<ExerciseFeedback>>()
        val actions = mutableListOf<ExpressionListAction>()
        // rows keeps every emitted list, and the checks read the latest.
        scope.launch { viewModel.observeExpressions().collect { rows += it } }
        scope.launch { viewModel.actions.collect { actions += it } }
        viewModel.setScreenType(ExpressionListType.Active)
        viewModel.onStart()
        waitUntil { rows.last().size == 4 }
        // The header, two expressions and the row that loads the next page.
        assertEquals(ExerciseFeedback.Loading, rows.last().last())

        // Scrolling to the top and starting again request nothing new: page 0 is still the only
        // load.
        viewModel.scrollToPosition(0)
        viewModel.onStart()
        assertEquals(listOf(0), pages)
        // Position 3 reaches the loading row and loads page 1, giving six rows: the header, four
        // words and a new loading row.
        viewModel.scrollToPosition(3)
        waitUntil { rows.last().size == 6 }
        // Position 5 loads page 2; with no next page the loading row is gone, leaving the header
        // and all five words, still six rows.
        viewModel.scrollToPosition(5)
        waitUntil { rows.last().size == 6 && rows.last().last() is ExerciseFeedback.ExerciseAnswer }
        assertEquals(listOf(0, 1, 2), pages)
        assertEquals(words, rows.last().filterIsInstance<ExerciseFeedback.ExerciseAnswer>().map { it.expression })

        // Row 1 is the first word, so opening it emits an action carrying words[0].
        viewModel.openExpression(rows.last()[1])
        waitUntil { ExpressionListAction.ExerciseAnswer(words[0]) in actions }
        scope.cancel()
    }
}
