/*
 * Checks the expression screen end to end inside the app's own component. A learner of English is
 * signed in first, then an ExpressionItemFragment for expression 1003 is attached to a bare
 * activity. The test reads the card's texts, taps play twice while watching the primary audio
 * player's URL and speed, and taps the star. It then reads the favourite flag back from the
 * expression repository on a background thread.
 */
package flashcard

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.injection.AppComponentImpl
import choice.dialog.binding.FragmentExpressionBinding
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import com.belriria.student.model.core.LanguageRes
import expressionitem.ExpressionItemFragmentArgs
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

/** The expression screen as the app's own component injects it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class ExpressionItemFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun stop() = app.close()

    @Test
    fun theExpressionScreenShowsItsExpressionPlaysItThenSlowlyAndStarsIt() {
        // LessonApp.signIn runs the login and the language pair on Dispatchers.IO while idling the
        // main looper, so it finishes before the screen is built.
        app.signIn(LanguageRes.EN)
        // The theme is set on the unstarted activity, because setup() runs onCreate and any later
        // inflation needs the app's theme attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_Belriria) }.setup().get()
        val fragment = ExpressionItemFragment().apply { arguments = ExpressionItemFragmentArgs(1003).toBundle() }
        // commitNow attaches the fragment synchronously, so requireView() on the next line already
        // has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // getBinding gives null for a view that was not inflated through data binding, and the !!
        // then fails the test.
        val binding = DataBindingUtil.getBinding<FragmentExpressionBinding>(fragment.requireView())!!
        val card = binding.expression

        waitUntil { card.text.text == "goodbye" }
        assertEquals(listOf("auf Wiedersehen", "Goodbye, see you tomorrow."), listOf(card.translation.text, card.exampleSentence.text).map { it.toString() })

        // playing() reads the current item's URL and the playback speed from this player's
        // ExoPlayer through reflection.
        val player = AppComponentImpl.getProvidePrimaryAudioPlayerProvider(app.component).get()
        val audio = "https://media.example.com/audio/expressions/1003.mp3"
        // The first tap is expected at speed 1, and a second tap on the same expression at 0.7.
        binding.navbar.play.performClick()
        waitUntil { playing(player) == audio to 1f }
        binding.navbar.play.performClick()
        waitUntil { playing(player) == audio to 0.7f }

        card.leftStar.root.performClick()
        waitUntil { card.leftStar.root.isSelected }
        var favourite = false
        // offMain waits for the block to finish and rethrows its failure, so favourite holds the
        // flow's first value when the next line asserts it.
        LessonApp.offMain { favourite = AppComponentImpl.getProvideExpressionRepositoryProvider(app.component).get().getExpression(1003).first().isFavourite }
        assertEquals(true, favourite)
    }
}
