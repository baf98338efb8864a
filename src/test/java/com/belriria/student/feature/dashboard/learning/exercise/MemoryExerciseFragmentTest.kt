/*
 * Plays memory exercise 5044 of lesson 103 through AppExerciseScreens: one mismatched turn, then
 * two matching turns. It expects the solutions list to show both pairs, the check button to be
 * gone and the lesson's exercise list to record the exercise.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.lesson.items.LessonItems
import app.memory.exercise.MemoryCardState
import base.ComponentTestApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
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
class MemoryExerciseFragmentTest {
    private val screens by lazy { AppExerciseScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun thePairsAreFoundThenEvaluatedWithTheirSolutions() {
        val fragment = screens.show(MemoryExerciseFragment(), 103, LessonType.EXPRESSION_LEARNER, 5044)
        val cards = fragment.binding.cards
        assertEquals(listOf("hello", "hallo", "goodbye", "auf Wiedersehen"), cards.rows(4).map { it.text() })

        // Each turn taps two cards, and the second tap waits until the first card shows as
        // selected.
        fun turn(first: Int, second: Int) {
            cards.getChildAt(first).performClick()
            waitUntil { cards.getChildAt(first).isSelected }
            cards.getChildAt(second).performClick()
        }
        fun states() = fragment.viewModel.memoryCards.value.map { it.state }
        // Turning hello with goodbye mismatches, so card 2 goes INCORRECT; then every card must
        // leave that state before the next turn.
        turn(0, 2)
        waitUntil { states()[2] == MemoryCardState.INCORRECT }
        waitUntil { MemoryCardState.INCORRECT !in states() }
        // Turning hello with hallo matches, so the first two cards become PLACEHOLDER.
        turn(0, 1)
        waitUntil { states().take(2) == listOf(MemoryCardState.PLACEHOLDER, MemoryCardState.PLACEHOLDER) }
        turn(2, 3)

        val solutions = fragment.binding.solutionRecyclerView.rows(2)
        // The second solution reads tschüss, although the card turned showed auf Wiedersehen.
        assertEquals(listOf("hello – hallo", "goodbye – tschüss"), solutions.map { it.text() })
        // The verdict is not asserted here, but the call still waits for Success and for the check
        // button to be gone.
        fragment.waitForVerdict()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.exercise_check).visibility)
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5044, 4, true)))
    }
}
