/*
 * Tests the blanks exercise fragment through its views. tapGap makes a gap active by clicking the
 * n-th ClickableSpan of the solving field, fill types a word and submits it, and colourOf works
 * out the colour the field gives a word by applying its spans to a copy of the paint. Each
 * fragment comes from showFromComponent with a lesson id, a lesson type and an exercise id, and
 * check and waitForVerdict run before any verdict is read. One gap in the speech test is answered
 * through Robolectric's shadow recognizer, the other with the German special-character keys.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import app.lesson.LessonSharedViewModelImpl
import app.lesson.items.LessonItems
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import resource.Resource
import voice.giveSpeechRecognizer
import voice.heard

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class BlanksFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = app.close()

    private fun BlanksFragment.tapGap(gap: Int) {
        val text = binding.solvingField.text as Spanned
        // Sorted by where each span starts, so index 0 is the leftmost gap; an index beyond the
        // last gap throws.
        text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }[gap].onClick(binding.solvingField)
        // The input enables once a gap is active.
        waitUntil { binding.textInput.isEnabled }
    }

    /** Types [word] into the active gap and submits it. */
    private fun BlanksFragment.fill(word: String) {
        binding.textInput.setText(word)
        waitUntil { binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        // An emptied input marks the word as taken into the gap.
        waitUntil { binding.textInput.text.toString().isEmpty() }
    }

    /** The colour the solving field draws [word] in: its spans laid over its paint in order, as the field draws them. */
    private fun BlanksFragment.colourOf(word: String): Int {
        val text = binding.solvingField.text as Spanned
        val at = text.indexOf(word)
        // A copy of the field's paint, so applying the spans leaves the field's own paint
        // unchanged.
        return TextPaint(binding.solvingField.paint).apply {
            // Only the spans covering the word's first character are applied.
            text.getSpans(at, at + 1, CharacterStyle::class.java).forEach { it.updateDrawState(this) }
        }.color
    }

    /** After Check each gap shows its own verdict: the right one green, the wrong one red. */
    @Test
    fun eachCheckedGapShowsWhetherItIsRight() {
        app.signIn(LanguageRes.EN)
        val fragment = showFromComponent(BlanksFragment(), 104, LessonType.GRAMMAR, 5045)
        waitUntil { fragment.binding.solvingField.text.toString() == "I ___ Anna and she ___ my sister." }
        fragment.tapGap(0)
        fragment.fill("am")
        // After the first word is submitted the next gap is active, so this fills the second blank
        // without another tap.
        fragment.fill("are")
        waitUntil { fragment.binding.solvingField.text.toString() == "I am Anna and she are my sister." }
        fragment.check()
        fragment.waitForVerdict()
        assertEquals(Color.rgb(0x2E, 0x7D, 0x32), fragment.colourOf("am"))
        assertEquals(Color.rgb(0xC6, 0x28, 0x28), fragment.colourOf("are"))
    }

    /** One gap spoken, the other typed with the language's special character: both right, and the lesson goes on. */
    @Test
    fun spokenAndTypedAnswersWithASpecialCharacterAreRight() {
        app.giveSpeechRecognizer()
        app.signIn(LanguageRes.DE)
        val fragment = showFromComponent(BlanksFragment(), 203, LessonType.GRAMMAR, 5132)
        val binding = fragment.binding
        waitUntil { binding.solvingField.text.toString() == "Tom ___ ein ___." }
        assertEquals(View.VISIBLE, binding.play.visibility)

        fragment.tapGap(0)
        // The first click starts listening and the one further down stops it.
        binding.recordButton.performClick()
        waitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        waitUntil { recognizer.lastRecognizerIntent != null }
        recognizer.triggerOnReadyForSpeech(Bundle())
        // Typing is turned off while listening.
        waitUntil { !fragment.viewModel.getInsertEnabled().value }
        // A partial result already shows in the input, and the final result replaces it.
        recognizer.triggerOnPartialResults(heard("is"))
        waitUntil { binding.textInput.text.toString() == "is" }
        binding.recordButton.performClick()
        recognizer.triggerOnResults(heard("ist"))
        waitUntil { binding.textInput.text.toString() == "ist" && binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        waitUntil { binding.solvingField.text.toString() == "Tom ist ein ___." && binding.textInput.text.toString().isEmpty() }

        // The second gap is the active one now; the keyboard's special characters are German ones.
        waitUntil { binding.specialCharacters.visibility == View.VISIBLE && binding.specialCharacters.childCount == 5 }
        // Four German letters followed by a shift key.
        assertEquals(listOf("Ä", "Ö", "Ü", "ß", "⇧"), (0 until 5).map { (binding.specialCharacters.getChildAt(it) as Button).text.toString() })
        // The last key switches to lower case.
        binding.specialCharacters.getChildAt(4).performClick()
        waitUntil { (binding.specialCharacters.getChildAt(0) as Button).text == "ä" }
        // "B", then the lowercase "ä" key, then "cker" build "Bäcker".
        binding.textInput.append("B")
        binding.specialCharacters.getChildAt(0).performClick()
        binding.textInput.append("cker")
        waitUntil { binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        waitUntil { binding.solvingField.text.toString() == "Tom ist ein Bäcker." }

        fragment.check()
        fragment.waitForVerdict()
        assertEquals(true, (fragment.viewModel.evaluation.value as Resource.Success).data.isCorrect)
        // The exercise with id 5132 counts as completed in the shared lesson's list.
        assertTrue((fragment.sharedViewModel as LessonSharedViewModelImpl).exercises.value.any { it is LessonItems.ExerciseItem && it.exerciseId == 5132L && it.isCompleted })
    }
}
