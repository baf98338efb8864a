/*
 * Runs grammar lesson 104 inside LessonActivity. A plain activity opens the lesson, and the
 * activity it started is built from the intent Robolectric recorded. The test then walks through
 * the lesson item container. The exercise before the word puzzle is swapped for an empty fragment
 * and marked completed by hand. The puzzle is solved by tapping its four cards, and after the
 * verdict the container's goodClicked button leads to the result summary. Each move to the next
 * item is spaced at least 500 ms from the last, and every wait here uses this package's waitUntil.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import com.belriria.student.feature.dashboard.learning.lesson.allViews
import lesson.LessonApp
import lesson.sharedViewModel
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import androidx.navigation.findNavController
import navigation.openLesson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usersettings.LessonIntroData

@RunWith(RobolectricTestRunner::class)
@Config(application = LessonApp::class)
class ExerciseInContainerTest {
    private val app get() = RuntimeEnvironment.getApplication() as LessonApp

    /**
     * Signs in with English and with the two given intro flags marked as shown, before any lesson
     * opens.
     */
    @Before
    fun signIn() = app.signIn(LanguageRes.EN, LessonIntroData.GRAMMAR_LESSON_INTRO_SHOWN, LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN)

    @After
    fun stop() = app.close()

    /**
     * The container is the primary navigation fragment of the host in fragment_container_view, and
     * this is null while either is missing.
     */
    private fun LessonActivity.container() = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
        ?.childFragmentManager?.primaryNavigationFragment as? LessonItemContainerFragment

    /** The grammar lesson's word puzzle, reached through the container, is answered and the lesson goes on. */
    @Test
    fun theContainerHandsTheExerciseOverAndGoesOnAfterTheVerdict() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.openLesson(LessonArguments(lessonId = 104, lessonType = LessonType.GRAMMAR))
        // nextStartedActivity is the intent that openLesson started, so LessonActivity is built
        // from it.
        val controller = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(app).nextStartedActivity)
        val activity = controller.get()
        // The blanks exercise before the puzzle shows as an empty screen.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith("BlanksFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        // The factory is set before setup(), so it is in place when the activity creates its
        // fragments.
        controller.setup()
        // The click runs inside the wait condition: it happens once a shown TextView with exactly
        // this text exists, and the non-null Boolean from performClick ends the wait.
        fun tap(text: String) = waitUntil {
            activity.window.decorView.allViews().firstOrNull { (it as? TextView)?.text == text && it.isShown }?.performClick() != null
        }
        // The lesson drops a second move to the next item within 500 ms as a double tap.
        var movedAt = System.currentTimeMillis()
        // Sleeps only the rest of the 500 ms. If the last move was at 1000 and it is now 1200, it
        // sleeps 300; at 1700 the gap is -200, which coerceAtLeast turns into 0.
        fun goOn() {
            Thread.sleep((movedAt + 500 - System.currentTimeMillis()).coerceAtLeast(0))
            activity.container()!!.binding.goodClicked.performClick()
            movedAt = System.currentTimeMillis()
        }
        tap("Continue")
        // Restarted here so the first goOn counts from the Continue tap.
        movedAt = System.currentTimeMillis()
        waitUntil { activity.container()?.view != null }
        // Exercise 5045 is completed through the shared view model rather than answered, and the
        // test then waits for goodClicked to show.
        activity.sharedViewModel.setExerciseCompleted(5045, completed = true)
        waitUntil { activity.container()!!.binding.goodClicked.visibility == View.VISIBLE }
        goOn()

        var found: WordPuzzleFragment? = null
        // The puzzle is two hosts down: it is the primary navigation fragment of the container's
        // nav_host_fragment. `found` keeps the last match so it can be read after the wait.
        waitUntil {
            val exercise = activity.container()?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment
            (exercise as? WordPuzzleFragment).also { found = it }?.view != null
        }
        val puzzle = found!!
        val cards = puzzle.binding.answers
        // withIndex pairs each tap's position with a card index, so cards 1, 3, 2 and 0 go in that
        // order. After the n-th tap the solving field must hold n cards, while the answer list
        // still shows four rows.
        for ((placed, card) in listOf(1, 3, 2, 0).withIndex()) {
            cards.rows(4)[card].performClick()
            waitUntil { puzzle.binding.solvingFieldAnswers.childCount == placed + 1 }
        }
        puzzle.check()
        assertTrue(puzzle.waitForVerdict())
        waitUntil { activity.container()!!.binding.goodClicked.visibility == View.VISIBLE }
        goOn()
        // After the verdict, goOn must lead the outer nav controller to
        // lessonResultSummaryFragment, and the puzzle shown must have been exercise 5050.
        waitUntil { activity.findNavController(R.id.fragment_container_view).currentDestination?.id == R.id.lessonResultSummaryFragment }
        assertEquals(5050L, puzzle.exerciseId)
    }
}
