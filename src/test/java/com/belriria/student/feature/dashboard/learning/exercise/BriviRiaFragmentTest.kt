/*
 * Drives BriviRiaFragment for exercise 5010 of lesson 101 through AppExerciseScreens, which signs
 * a learner in, opens the lesson and shows the fragment. One test picks the third card, expects a
 * right verdict and expects the lesson's shared exercise list to record the exercise. The other
 * test stops `stub` before checking. It then expects a retry offer, and that retry fails and
 * offers another.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import app.lesson.items.LessonItems
import base.ComponentTestApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment
import com.belriria.student.model.core.LessonType
import org.junit.After
import resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class BriviRiaFragmentTest {
    /**
     * Built on first use inside a test, when the test's ComponentTestApp is running, because the
     * constructor reads that application's `stub`.
     */
    private val screens by lazy { AppExerciseScreens() }

    /**
     * Hands the host back after every test, including the one that stopped `stub`.
     */
    @After
    fun stop() = screens.close()

    @Test
    fun theOddCardIsCheckedAndTheLessonContinues() {
        val fragment = screens.show(BriviRiaFragment(), 101, LessonType.ONBOARDING_LESSON, 5010)
        val cards = fragment.binding.answers.rows(4)
        // rows(4) waits until the list holds exactly four rows, so "apple" sits at index 2.
        assertEquals(listOf("hello", "good morning", "apple", "hi"), cards.map { it.text() })

        cards[2].performClick()
        // The selection must land before check(), and check() itself waits for the check button to
        // be enabled.
        waitUntil { fragment.binding.answers.getChildAt(2).isSelected }
        fragment.check()

        assertTrue(fragment.waitForVerdict())
        // The verdict also reaches the lesson: contains compares this item by equals against the
        // shared list.
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5010, 2, true)))
    }

    @Test
    fun aFailedEvaluationShowsItsErrorAndRetries() {
        val fragment = screens.show(BriviRiaFragment(), 101, LessonType.ONBOARDING_LESSON, 5010)
        fragment.binding.answers.rows(4)[0].performClick()
        // With `stub` stopped, the check's evaluation does not succeed, so the screen shows the
        // base_error_retry text instead of a verdict.
        screens.stub.stop()
        fragment.check()

        val retry = fragment.requireActivity().getString(R.string.base_error_retry)
        // findText waits up to waitUntil's 5-second limit for a TextView whose text matches the
        // retry string, ignoring case.
        val retryButton = fragment.requireActivity().window.decorView.findText(retry)
        // After the failure the evaluation reads Resource.Loading(0).
        assertEquals(Resource.Loading(0), fragment.viewModel.evaluation.value)
        retryButton.performClick()
        // The retry fails as well and offers its own retry.
        waitUntil { !retryButton.isAttachedToWindow }
        // findText must find the new retry view, and it throws if none appears in time.
        fragment.requireActivity().window.decorView.findText(retry)
    }
}
