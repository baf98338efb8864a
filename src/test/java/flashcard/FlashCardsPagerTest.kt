/*
 * Drives the flash-card pager as the lesson hosts it. The test signs in and loads expressions 1001
 * to 1003 through the repository. It registers the activity's listeners for the pager's two result
 * keys and puts the pager inside a Host fragment's container. Then it steps through the cards:
 * first card and audio, flipping, swiping, liking, the tooltip, a trip through the back stack, and
 * closing. Every check after a UI action waits on a condition, because the loads, audio and
 * favourite updates complete asynchronously.
 */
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
import app.injection.AppComponentImpl
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.FlashCards
import kotlinx.coroutines.flow.first
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The flash cards as the app's own component injects them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class FlashCardsPagerTest {
    /**
     * This getter resolves the application again on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp
    /**
     * The test only reads expressions through this repository and checks favourites with it.
     */
    private val expressionRepository get() = AppComponentImpl.getProvideExpressionRepositoryProvider(app.component).get()

    @After
    fun stop() = app.close()

    /** Holds the pager as the lesson's navigation host does; the activity hears the pager's results. */
    class Host : Fragment() {
        // The FrameLayout carries R.id.flash_card_root so that the pager transaction below, and
        // the replace later on, can find their container view.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = R.id.flash_card_root }
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page "f" plus its item id; this lookup assumes
     * the ids equal positions and gives null until that page exists.
     */
    private fun FlashCardsPagerFragment.card(position: Int) = childFragmentManager.findFragmentByTag("f$position") as FlashCardFragment?

    @Test
    fun theLearnerTurnsAndSwipesTheCardsEachPlayingItsExpressionLikesOneAndClosesThem() {
        app.signIn(LanguageRes.EN)
        var expressions = emptyList<Expression>()
        // The expressions keep the order of the ids, so cards 0, 1 and 2 are 1001, 1002 and 1003.
        LessonApp.offMain { expressions = listOf(1001L, 1002L, 1003L).map { expressionRepository.getExpression(it).first() } }
        val player = AppComponentImpl.getProvideSecondaryAudioPlayerProvider(app.component).get()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_Belriria) }.setup().get()
        // The pairs are kept in arrival order, so current() can check the order in which cards
        // became current.
        val results = mutableListOf<Pair<String, Bundle>>()
        for (key in listOf(FlashCardsPagerEffect.FLASH_CARDS_PAGER_REQUEST_KEY, FlashCardsPagerEffect.FLASH_CARDS_PAGER_CURRENT_ITEM_KEY)) {
            // Each key is registered once with the activity as lifecycle owner; a second
            // registration of the same key would replace the first listener.
            activity.supportFragmentManager.setFragmentResultListener(key, activity) { _, result -> results += key to result }
        }
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val pager = FlashCardsPagerFragment().apply { arguments = FlashCardsPagerFragmentArgs(FlashCards(expressions)).toBundle() }
        host.childFragmentManager.beginTransaction().add(R.id.flash_card_root, pager).commitNow()
        val audio = { id: Long -> "https://media.example.com/audio/expressions/$id.mp3" }
        // This maps each current-item result to its "expressionId" long, in order; Bundle.getLong
        // gives 0 for a missing key.
        val current = { results.filter { it.first == FlashCardsPagerEffect.FLASH_CARDS_PAGER_CURRENT_ITEM_KEY }.map { it.second.getLong("expressionId") } }

        // The wait covers both the first card's text and the secondary player having been handed
        // 1001's audio.
        waitUntil { pager.card(0)?.binding?.overlayContainer?.text?.text == "hello" && playing(player).first == audio(1001) }
        assertEquals(listOf(1001L), current())

        // A tap turns the card to its translation; left behind, it turns back.
        val first = pager.card(0)!!.binding.overlayContainer
        assertEquals(View.GONE, first.translation.visibility)
        first.root.performClick()
        // After the tap, both the translation and the example sentence are visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(first.translation.visibility, first.exampleSentence.visibility))
        // Setting currentItem moves to card 1 as a swipe would, which plays 1002 and resets card
        // 0.
        pager.binding.pager.currentItem = 1
        waitUntil { playing(player).first == audio(1002) && first.translation.visibility == View.GONE }
        // Only one more current-item result has arrived, for 1002.
        assertEquals(listOf(1001L, 1002L), current())

        // The lesson's cards have their star, and the like tooltip until a card is touched.
        val card = pager.card(1)!!
        assertEquals(true, card.viewModel.showLikeTooltip.value)
        card.binding.overlayContainer.leftStar.root.performClick()
        // The pager's view model records the like as a set holding only 1002.
        waitUntil { pager.viewModel.expressionsFavouriteState.favouriteIds == setOf(1002L) }
        var favourite = false
        LessonApp.offMain { favourite = expressionRepository.getExpression(1002).first().isFavourite }
        assertEquals(true, favourite)
        val now = SystemClock.uptimeMillis()
        // Only an ACTION_DOWN at (10, 10) on the stars view is sent, and that touch alone is
        // expected to clear the tooltip.
        card.binding.stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        waitUntil { !card.viewModel.showLikeTooltip.value }

        // Back from another screen over it, the pager shows its cards again, on the same card.
        host.childFragmentManager.beginTransaction().replace(R.id.flash_card_root, Fragment()).addToBackStack(null).commit()
        // The replace was only committed, so it runs now, before the pop looks for its back-stack
        // entry.
        host.childFragmentManager.executePendingTransactions()
        host.childFragmentManager.popBackStackImmediate()
        waitUntil { pager.binding.pager.adapter?.itemCount == 3 }
        // The view model's current expression survives the view's rebuild and is still 1002.
        assertEquals(1002L, pager.viewModel.expressionId.value)

        pager.binding.closeButton.performClick()
        // Closing is seen as a result under the request key reaching the activity's listener.
        waitUntil { results.any { it.first == FlashCardsPagerEffect.FLASH_CARDS_PAGER_REQUEST_KEY } }
    }
}
