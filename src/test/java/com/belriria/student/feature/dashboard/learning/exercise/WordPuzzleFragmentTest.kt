package com.belriria.student.feature.dashboard.learning.exercise

import app.lesson.items.LessonItems
import base.ScreenTestApp
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.belriria.student.model.core.LessonType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vibration.VibrationType

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class WordPuzzleFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }

    @Before
    fun register() = screens.registerWordPuzzle()

    @After
    fun stop() = screens.close()

    @Test
    fun theSentenceIsBuiltFromTheCardsAndChecked() {
        val fragment = screens.show(WordPuzzleFragment(), 104, LessonType.GRAMMAR, 5050)
        val cards = fragment.binding.answers
        assertEquals(listOf("teacher", "I", "a", "am"), cards.rows(4).map { it.text() })

        cards.getChildAt(0).performClick()
        val field = fragment.binding.solvingFieldAnswers
        field.rows(1)[0].performClick()
        field.rows(0)
        for (word in listOf(1, 3, 2, 0)) {
            cards.getChildAt(word).performClick()
            waitUntil { field.childCount == listOf(1, 3, 2, 0).indexOf(word) + 1 }
        }
        assertEquals(listOf("I", "am", "a", "teacher"), field.rows(4).map { it.text() })
        fragment.check()

        waitUntil { screens.vibrations.lastOrNull() == VibrationType.CORRECT }
        fragment.waitForVerdict()
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5050, 2, true)))
    }
}
