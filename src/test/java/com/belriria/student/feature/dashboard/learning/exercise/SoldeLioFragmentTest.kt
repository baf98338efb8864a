/*
 * Fills each pair of exercise 5070 in checkpoint lesson 108 with an answer card through
 * AppExerciseScreens. Each card leaves the answer list once it is used. The test waits for every
 * pair to show its answer, then expects the check to be right and the lesson's list to record the
 * exercise.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import app.lesson.items.LessonItems
import base.ComponentTestApp
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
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
class SoldeLioFragmentTest {
    private val screens by lazy { AppExerciseScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun eachPairGetsItsAnswerAndTheyAreChecked() {
        val fragment = screens.show(SoldeLioFragment(), 108, LessonType.CHECKPOINT, 5070)
        val pairs = fragment.binding.pairs
        val answers = fragment.binding.answers
        assertEquals(listOf("hello – …", "bread – …", "ticket – …"), pairs.rows(3).map { it.text() })
        // The first pair starts selected, so the first card tapped fills it.
        assertTrue(pairs.getChildAt(0).isSelected)
        assertEquals(listOf("Brot", "Fahrkarte", "hallo"), answers.rows(3).map { it.text() })

        // hallo fills hello, and rows(2) waits for hallo to leave the answers.
        answers.getChildAt(2).performClick()
        answers.rows(2)
        // Selecting ticket sends Fahrkarte there. The last card, Brot, then ends on bread, the one
        // pair still open, and rows(0) waits for the list to empty.
        pairs.getChildAt(2).performClick()
        waitUntil { pairs.getChildAt(2).isSelected }
        answers.getChildAt(1).performClick()
        answers.rows(1)[0].performClick()
        answers.rows(0)
        // The list's diff runs off the main thread: the last pair shows its answer once that is through.
        waitUntil { pairs.rows(3).none { it.text().endsWith("…") } }
        assertEquals(listOf("hello – hallo", "bread – Brot", "ticket – Fahrkarte"), pairs.rows(3).map { it.text() })
        fragment.check()

        assertTrue(fragment.waitForVerdict())
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5070, 1, true)))
    }
}
