/*
 * Shows picture finder exercise 5146 of lesson 117 with showFromComponent after signing in through
 * LessonApp. It picks the first of three pictures for the word apple, expects a wrong verdict and
 * expects the hidden check button. It then finds the exercise marked completed in the lesson's
 * shared list.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Resource

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class PictureFinderFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = app.close()

    /** A wrong picture is shown wrong, and the lesson counts the exercise as done. */
    @Test
    fun theChosenPictureIsCheckedAndShownWrong() {
        app.signIn(LanguageRes.EN)
        val fragment = showFromComponent(PictureFinderFragment(), 117, LessonType.EXPRESSION_EXERCISE, 5146)
        val pictures = fragment.binding.pictures
        // Both the three pictures and the word must be in place before the pick.
        waitUntil { pictures.childCount == 3 && fragment.binding.word.text == "apple" }

        pictures.getChildAt(0).performClick()
        waitUntil { pictures.getChildAt(0).isSelected }
        fragment.check()
        // The safe cast yields null until the evaluation succeeds, so this waits for a Success
        // whose isCorrect is false.
        waitUntil { (fragment.viewModel.evaluation.value as? Resource.Success)?.data?.isCorrect == false }
        waitUntil { fragment.requireView().findViewById<View>(com.belriria.student.R.id.exercise_check).visibility == View.GONE }
        // single throws unless exactly one ExerciseItem in the shared list has id 5146, and that
        // item must be completed despite the wrong answer.
        assertEquals(true, (fragment.sharedViewModel as app.lesson.LessonSharedViewModelImpl).exercises.value
            .filterIsInstance<app.lesson.items.LessonItems.ExerciseItem>().single { it.exerciseId == 5146L }.isCompleted)
    }
}
