/*
 * Checks the reordering screen of exercise 5150 in lesson 114. After signing in through LessonApp,
 * the fragment is shown with showFromComponent, two moves are fed straight to its reorder
 * callback, and the final order is evaluated as right. Every waitUntil here is LessonApp's,
 * because the explicit import takes priority over this package's own function of that name.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import lesson.LessonApp
import lesson.LessonApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resource.Resource

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class DragAndDropFragmentTest {
    /**
     * Read on each access, since the application belongs to the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    @After
    fun tearDown() = app.close()

    /**
     * Reads each laid-out child of the items list with text(), which expects a ViewGroup whose
     * first child is a TextView.
     */
    private fun DragAndDropFragment.texts() = (0 until binding.items.childCount).map { binding.items.getChildAt(it).text() }

    /** The cards dragged into the right order are checked right. */
    @Test
    fun cardsDraggedIntoOrderAreRight() {
        app.signIn(LanguageRes.EN)
        val fragment = showFromComponent(DragAndDropFragment(), 114, LessonType.BONUS_LESSON, 5150)
        val cards = fragment.binding.items
        waitUntil { fragment.texts() == listOf("Wednesday", "Monday", "Tuesday") }

        fun drag(from: Int, to: Int) {
            // Calls onMove directly with the holders at both adapter positions, and the !! throws
            // if either position is not laid out.
            fragment.reorder.onMove(cards, cards.findViewHolderForAdapterPosition(from)!!, cards.findViewHolderForAdapterPosition(to)!!)
        }
        // From Wednesday, Monday, Tuesday, moving 0 to 1 gives Monday, Wednesday, Tuesday, and
        // moving 1 to 2 then gives Monday, Tuesday, Wednesday.
        drag(0, 1)
        waitUntil { fragment.texts() == listOf("Monday", "Wednesday", "Tuesday") }
        drag(1, 2)
        waitUntil { fragment.texts() == listOf("Monday", "Tuesday", "Wednesday") }
        fragment.check()
        waitUntil { fragment.viewModel.evaluation.value is Resource.Success }
        assertEquals(true, (fragment.viewModel.evaluation.value as Resource.Success).data.isCorrect)
    }
}
