/*
 * Answers picture exercises of lesson 103 through AppExerciseScreens. WhatIsOnThePictureFragment
 * and TrueOrFalsePictureFragment both pass as ImageDescriptorFragment, so one helper picks, checks
 * and asserts the verdict for either. Exercise 5032 is answered right and is recorded in the
 * lesson's list, 5036 shows its expression, and 5039 is answered wrong.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.lesson.items.LessonItems
import base.ComponentTestApp
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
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
class PictureExerciseFragmentTest {
    private val screens by lazy { AppExerciseScreens() }

    @After
    fun stop() = screens.close()

    /** Picks answer [answer] of [fragment]'s [count] and checks it; the verdict is right if [right]. */
    private fun answer(fragment: ImageDescriptorFragment, count: Int, answer: Int, right: Boolean) {
        // rows(count) waits for exactly count answers before the tap, and the selection is awaited
        // so that check() sees it.
        fragment.binding.answers.rows(count)[answer].performClick()
        waitUntil { fragment.binding.answers.getChildAt(answer).isSelected }
        fragment.check()
        assertEquals(right, fragment.waitForVerdict())
    }

    @Test
    fun whatIsOnThePictureIsAnsweredRight() {
        val fragment = screens.show(WhatIsOnThePictureFragment(), 103, LessonType.EXPRESSION_LEARNER, 5032)
        waitUntil { fragment.binding.title.text == "What is on the picture?" }
        assertEquals(listOf("hello", "bread", "ticket"), fragment.binding.answers.rows(3).map { it.text() })
        // In this variant the play button shows and the expression text stays GONE.
        waitUntil { fragment.binding.play.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.expression.visibility)

        // Index 0, hello, is judged right here.
        answer(fragment, 3, 0, true)
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5032, 1, true)))
    }

    /** The translate variant shows the expression to translate ("good morning"), not its translation, the answer. */
    @Test
    fun translateVariantShowsTheExpressionToTranslate() {
        val fragment = screens.show(WhatIsOnThePictureFragment(), 103, LessonType.EXPRESSION_LEARNER, 5036)
        waitUntil { fragment.binding.expression.visibility == View.VISIBLE }
        assertEquals("good morning", fragment.binding.expression.text.toString())
    }

    @Test
    fun trueOrFalseIsAnsweredWrong() {
        val fragment = screens.show(TrueOrFalsePictureFragment(), 103, LessonType.EXPRESSION_LEARNER, 5039)
        // There are two answers, and index 1 is judged wrong for this statement.
        waitUntil { fragment.binding.title.text == "The picture shows: goodbye." }
        answer(fragment, 2, 1, false)
    }
}
