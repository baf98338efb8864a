/*
 * Answers single choice exercise 5005 of lesson 101 wrongly through AppExerciseScreens. It expects
 * a wrong verdict, and it still expects the lesson's shared exercise list to record the exercise.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.lesson.items.LessonItems
import base.ComponentTestApp
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import com.belriria.student.model.core.LessonType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SingleChoiceFragmentTest {
    private val screens by lazy { AppExerciseScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun aWrongAnswerIsShownWrongAndTheLessonContinues() {
        val fragment = screens.show(SingleChoiceFragment(), 101, LessonType.ONBOARDING_LESSON, 5005)
        val questions = fragment.binding.questions
        // There are four children: the question first, then three options, so child 1 is Good
        // night.
        waitUntil { questions.childCount == 4 }
        assertEquals(listOf("How do you greet a friend in the morning?", "Good night", "Good morning", "Goodbye"), questions.allTexts())
        // This exercise shows no play button.
        assertEquals(View.GONE, fragment.binding.play.visibility)

        questions.getChildAt(1).performClick()
        waitUntil { questions.getChildAt(1).isSelected }
        fragment.check()

        // Good night is wrong, yet the item is still recorded in the lesson's exercise list.
        assertFalse(fragment.waitForVerdict())
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5005, 1, true)))
    }
}
