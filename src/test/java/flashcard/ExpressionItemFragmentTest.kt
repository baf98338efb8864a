package flashcard

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import base.ScreenTestApp
import choice.dialog.binding.FragmentExpressionBinding
import classroom.waitUntil
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import expressionitem.ExpressionItemFragmentArgs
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
class ExpressionItemFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { PracticeScreens(folder.root) }

    @After
    fun stop() = screens.close()

    @Test
    fun theExpressionScreenShowsItsExpressionPlaysItThenSlowlyAndStarsIt() {
        val flashCards = FlashCardScreens(screens).apply { register() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_Belriria) }.setup().get()
        val fragment = ExpressionItemFragment().apply { arguments = ExpressionItemFragmentArgs(1003).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = DataBindingUtil.getBinding<FragmentExpressionBinding>(fragment.requireView())!!
        val card = binding.expression

        waitUntil { card.text.text == "goodbye" }
        assertEquals(listOf("auf Wiedersehen", "Goodbye, see you tomorrow."), listOf(card.translation.text, card.exampleSentence.text).map { it.toString() })

        binding.navbar.play.performClick()
        binding.navbar.play.performClick()
        val audio = "https://media.example.com/audio/expressions/1003.mp3"
        assertEquals(listOf(audio to 1f, audio to 0.7f), flashCards.played.map { it.first.url to it.second })

        card.leftStar.root.performClick()
        waitUntil { card.leftStar.root.isSelected }
        assertEquals(true, runBlocking { screens.expressions.getExpression(1003).first().isFavourite })
    }
}
