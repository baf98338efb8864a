package flashcard

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import base.ScreenTestApp
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import com.belriria.student.model.learning.lesson.FlashCards
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import practice.PracticeScreens

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class FlashCardsPagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { PracticeScreens(folder.root) }

    @After
    fun stop() = screens.close()

    /** Holds the pager as the lesson's navigation host does; the activity hears the pager's results. */
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = R.id.flash_card_root }
    }

    private fun FlashCardsPagerFragment.card(position: Int) = childFragmentManager.findFragmentByTag("f$position") as FlashCardFragment?

    @Test
    fun theLearnerTurnsAndSwipesTheCardsEachPlayingItsExpressionLikesOneAndClosesThem() {
        val flashCards = FlashCardScreens(screens).apply { register() }
        val expressions = runBlocking { listOf(1001L, 1002L, 1003L).map { screens.expressions.getExpression(it).first() } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_Belriria) }.setup().get()
        val results = mutableListOf<Pair<String, Bundle>>()
        for (key in listOf(FlashCardsPagerEffect.FLASH_CARDS_PAGER_REQUEST_KEY, FlashCardsPagerEffect.FLASH_CARDS_PAGER_CURRENT_ITEM_KEY)) {
            activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, result -> results += key to result }
        }
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val pager = FlashCardsPagerFragment().apply { arguments = FlashCardsPagerFragmentArgs(FlashCards(expressions)).toBundle() }
        host.childFragmentManager.beginTransaction().add(R.id.flash_card_root, pager).commitNow()
        val audio = { id: Long -> "https://media.example.com/audio/expressions/$id.mp3" }
        val current = { results.filter { it.first == FlashCardsPagerEffect.FLASH_CARDS_PAGER_CURRENT_ITEM_KEY }.map { it.second.getLong("expressionId") } }

        waitUntil { pager.card(0)?.binding?.overlayContainer?.text?.text == "hello" && flashCards.played.isNotEmpty() }
        assertEquals(listOf(audio(1001)), flashCards.played.map { it.first.url })
        assertEquals(listOf(1001L), current())

        // A tap turns the card to its translation; left behind, it turns back.
        val first = pager.card(0)!!.binding.overlayContainer
        assertEquals(View.GONE, first.translation.visibility)
        first.root.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(first.translation.visibility, first.exampleSentence.visibility))
        pager.binding.pager.currentItem = 1
        waitUntil { flashCards.played.size == 2 && first.translation.visibility == View.GONE }
        assertEquals(audio(1002), flashCards.played.last().first.url)
        assertEquals(listOf(1001L, 1002L), current())

        // The lesson's cards have their star, and the like tooltip until a card is touched.
        val card = pager.card(1)!!
        assertEquals(true, card.viewModel.showLikeTooltip.value)
        card.binding.overlayContainer.leftStar.root.performClick()
        waitUntil { pager.viewModel.expressionsFavouriteState.favouriteIds == setOf(1002L) }
        assertEquals(true, runBlocking { screens.expressions.getExpression(1002).first().isFavourite })
        val now = SystemClock.uptimeMillis()
        card.binding.stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        waitUntil { !card.viewModel.showLikeTooltip.value }

        pager.binding.closeButton.performClick()
        waitUntil { results.any { it.first == FlashCardsPagerEffect.FLASH_CARDS_PAGER_REQUEST_KEY } }
    }
}
