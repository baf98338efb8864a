/*
 * Robolectric tests of the word puzzle exercise, shown through AppExerciseScreens for exercise
 * 5050 of grammar lesson 104. The first test reads the sentence to translate. The second moves
 * cards into the solving field, checks the answer and expects the shared exercise list to record
 * the result. The screens object is built lazily on first use and closed after each test.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import app.lesson.items.LessonItems
import base.ComponentTestApp
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.belriria.student.model.core.LessonType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class WordPuzzleFragmentTest {
    private val screens by lazy { AppExerciseScreens() }

    @After
    fun stop() = screens.close()

    /** The sentence whose translation the learner builds is shown above the cards. */
    @Test
    fun theSentenceToBuildIsShown() {
        val fragment = screens.show(WordPuzzleFragment(), 104, LessonType.GRAMMAR, 5050)
        fragment.binding.answers.rows(4)
        assertEquals("Ich bin Lehrer.", fragment.binding.sentence.text.toString())
    }

    @Test
    fun theSentenceIsBuiltFromTheCardsAndChecked() {
        val fragment = screens.show(WordPuzzleFragment(), 104, LessonType.GRAMMAR, 5050)
        val cards = fragment.binding.answers
        assertEquals(listOf("teacher", "I", "a", "am"), cards.rows(4).map { it.text() })

        // Tapping card 0 ("teacher") puts it in the solving field, and tapping it there takes it
        // out again, so the field is empty before the sentence is built.
        cards.getChildAt(0).performClick()
        val field = fragment.binding.solvingFieldAnswers
        field.rows(1)[0].performClick()
        field.rows(0)
        // These are indices into the card order asserted above, so 1, 3, 2, 0 picks "I", "am",
        // "a", "teacher". After each tap the loop waits until the field holds one more word; for
        // example it waits for two after "am".
        for (word in listOf(1, 3, 2, 0)) {
            cards.getChildAt(word).performClick()
            waitUntil { field.childCount == listOf(1, 3, 2, 0).indexOf(word) + 1 }
        }
        assertEquals(listOf("I", "am", "a", "teacher"), field.rows(4).map { it.text() })
        fragment.check()

        assertTrue(fragment.waitForVerdict())
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5050, 2, true)))
    }
}
