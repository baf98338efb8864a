/*
 * Plays the two video exercises of lesson 105 through AppExerciseScreens, reading each YouTube
 * player through shadowOf. The gap test fills and empties gaps from three cards and expects a
 * right verdict. The chooser test moves its single selection and expects a wrong verdict, with the
 * picked answer shown INCORRECT. Both tests expect the lesson's shared list to record the
 * exercise.
 */
package com.belriria.student.feature.dashboard.learning.exercise

import android.widget.TextView
import answer.AnswerState
import app.lesson.items.LessonItems
import base.ComponentTestApp
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import com.belriria.student.model.core.LessonType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The café lesson's two video exercises. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class VideoExerciseFragmentTest {
    private val screens by lazy { AppExerciseScreens() }

    @After
    fun stop() = screens.close()

    @Test
    fun theGapsAreFilledFromTheCardsWhileTheVideoShowsAndChecked() {
        val fragment = screens.show(FillTheGapFragment(), 105, LessonType.AUDIO_VIDEO_LESSON, 5054)
        val player = shadowOf(fragment.binding.youTubeContainer.youTubePlayer)
        // The player must have loaded the clip cut from 0 to 30 before anything else is read.
        waitUntil { player.lastLoadedUrl == "https://www.youtube.com/embed/cafe-order-01?start=0&end=30" }
        val root = fragment.requireView()
        // This sentence view is kept so that, after the verdict, the test can check it shows the
        // filled sentence.
        val text = root.findText("A ___ with ___, please.") as TextView
        val cards = fragment.binding.answersRecyclerView
        assertEquals(listOf("milk", "coffee", "tea"), cards.rows(3).map { it.text() })

        // A card goes in the first empty gap, and comes back out when tapped again.
        for ((card, shown) in listOf(2 to "A tea with ___, please.", 2 to "A ___ with ___, please.", 1 to "A coffee with ___, please.", 0 to "A coffee with milk, please.")) {
            // Tapping tea fills the first gap, and tapping tea again empties it. Coffee then fills
            // that gap and milk the second, while the card list keeps three rows throughout.
            cards.rows(3)[card].performClick()
            root.findText(shown)
        }
        fragment.check()

        assertTrue(fragment.waitForVerdict())
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5054, 1, true)))
        assertEquals("A coffee with milk, please.", text.text.toString())
    }

    @Test
    fun aWrongPickForTheVideoIsShownWrong() {
        val fragment = screens.show(YouTubeChooserFragment(), 105, LessonType.AUDIO_VIDEO_LESSON, 5058)
        val player = shadowOf(fragment.binding.content.youTubePlayer)
        // This player loads the same clip cut from 10 to 40.
        waitUntil { player.lastLoadedUrl == "https://www.youtube.com/embed/cafe-order-01?start=10&end=40" }
        fragment.requireView().findText("What does the customer order?")
        val answers = fragment.binding.answersRecyclerView
        assertEquals(listOf("Tea", "Coffee with milk", "Water"), answers.rows(3).map { it.text() })

        // states reads the view model's answer states, not the rows.
        fun states() = fragment.viewModel.answers.value.map { it.state }
        answers.rows(3)[1].performClick()
        // Only one answer is selected at a time, so picking Water returns Coffee with milk to
        // DEFAULT_WHITE.
        waitUntil { states() == listOf(AnswerState.DEFAULT_WHITE, AnswerState.SELECTED, AnswerState.DEFAULT_WHITE) }
        answers.rows(3)[2].performClick()
        waitUntil { states() == listOf(AnswerState.DEFAULT_WHITE, AnswerState.DEFAULT_WHITE, AnswerState.SELECTED) }
        fragment.check()

        assertFalse(fragment.waitForVerdict())
        // After the wrong verdict the picked answer, Water, turns INCORRECT.
        waitUntil { states()[2] == AnswerState.INCORRECT }
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5058, 2, true)))
    }
}
