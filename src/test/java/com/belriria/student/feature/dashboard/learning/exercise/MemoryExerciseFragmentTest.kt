package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.animation.ActivityTracker
import app.di.MemoryExerciseModule
import app.di.MemoryExerciseSharedViewModelFactory
import app.di.MemoryExerciseViewModelFactory
import app.di.MemoryExerciseViewModelProvider
import app.lesson.items.LessonItems
import app.memory.exercise.MemoryExerciseViewModelImplFactory
import audioplayer.AudioPlayerViewModelImpl_Factory
import base.ScreenTestApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.model.core.LessonType
import com.bumptech.glide.Glide
import javax.inject.Provider
import memory.MemoryCardAnimatorImpl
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

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class MemoryExerciseFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }

    @Before
    fun register() {
        val lesson = screens.lesson
        screens.testApp.inject(MemoryExerciseFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            val audio = MemoryExerciseViewModelFactory(
                MemoryExerciseModule(), Provider { fragment },
                AudioPlayerViewModelImpl_Factory(Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { lesson.audioPlayer }, Provider { screens.vibrator })
            )
            fragment.viewModel = MemoryExerciseViewModelProvider.provideMemoryExerciseViewModel(
                MemoryExerciseModule(), fragment,
                MemoryExerciseViewModelImplFactory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { screens.exercises },
                    Provider { screens.io }, audio, Provider { lesson.app.appSettings }, Provider { screens.vibrator }
                )
            )
            fragment.lessonSharedViewModel = MemoryExerciseSharedViewModelFactory.provideViewModel(
                MemoryExerciseModule(), fragment, lesson.sharedViewModelFactory
            )
            fragment.activityTracker = ActivityTracker()
            fragment.requestManager = Glide.with(fragment)
            fragment.memoryExerciseHelper = MemoryCardAnimatorImpl(fragment.activityTracker)
        }
    }

    @After
    fun stop() = screens.close()

    @Test
    fun thePairsAreFoundThenEvaluatedWithTheirSolutions() {
        val fragment = screens.show(MemoryExerciseFragment(), 103, LessonType.EXPRESSION_LEARNER, 5044)
        val cards = fragment.binding.cards
        assertEquals(listOf("hello", "hallo", "goodbye", "auf Wiedersehen"), cards.rows(4).map { it.text() })

        fun turn(first: Int, second: Int) {
            cards.getChildAt(first).performClick()
            waitUntil { cards.getChildAt(first).isSelected }
            cards.getChildAt(second).performClick()
        }
        turn(0, 2)
        waitUntil { screens.vibrations.lastOrNull() == VibrationType.INCORRECT }
        turn(0, 1)
        waitUntil { screens.vibrations.lastOrNull() == VibrationType.CORRECT }
        turn(2, 3)

        val solutions = fragment.binding.solutionRecyclerView.rows(2)
        assertEquals(listOf("hello – hallo", "goodbye – tschüss"), solutions.map { it.text() })
        val next = fragment.requireView().findViewById<View>(R.id.exercise_continue)
        waitUntil { next.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.exercise_check).visibility)
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5044, 4, true)))
    }
}
