package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.animation.ActivityTracker
import app.di.WordPuzzleModule
import app.di.WordPuzzleModule_ProvideViewModelFactory
import app.lesson.items.LessonItems
import base.ScreenTestApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import com.belriria.student.model.core.LessonType
import com.bumptech.glide.Glide
import javax.inject.Provider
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
import wordpuzzle.WordPuzzleViewModelImpl_Factory

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class WordPuzzleFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }

    @Before
    fun register() {
        val lesson = screens.lesson
        screens.testApp.inject(WordPuzzleFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            fragment.viewModel = WordPuzzleModule_ProvideViewModelFactory.provideViewModel(
                WordPuzzleModule(), fragment,
                WordPuzzleViewModelImpl_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { screens.exercises },
                    Provider { screens.io }, Provider { screens.vibrator }
                )
            )
            fragment.sharedViewModel = WordPuzzleModule_ProvideViewModelFactory.provideLessonSharedViewModel(
                WordPuzzleModule(), fragment, lesson.sharedViewModelFactory
            )
            fragment.requestManager = Glide.with(fragment)
            fragment.animationRunner = ActivityTracker()
        }
    }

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
        val next = fragment.requireView().findViewById<View>(R.id.exercise_continue)
        waitUntil { next.visibility == View.VISIBLE }
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5050, 2, true)))
    }
}
