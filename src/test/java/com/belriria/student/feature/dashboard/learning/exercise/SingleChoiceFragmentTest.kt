package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.di.SingleChoiceModule
import app.di.SingleChoiceViewModelFactory
import app.lesson.items.LessonItems
import audioplayer.AudioPlayerViewModelImpl_Factory
import base.ScreenTestApp
import com.belriria.student.feature.dashboard.learning.lesson.allTexts
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import com.belriria.student.model.core.LessonType
import di.SingleChoiceAudioPlayerViewModelProvider
import di.SingleChoiceSharedViewModelFactory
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
import singlechoice.SingleChoiceViewModelImpl_Factory
import vibration.VibrationType

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class SingleChoiceFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }

    @Before
    fun register() {
        val lesson = screens.lesson
        screens.testApp.inject(SingleChoiceFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            val audio = SingleChoiceAudioPlayerViewModelProvider(
                SingleChoiceModule(), Provider { fragment },
                AudioPlayerViewModelImpl_Factory(Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { lesson.audioPlayer }, Provider { screens.vibrator })
            )
            fragment.viewModel = SingleChoiceViewModelFactory.provideSingleChoiceViewModel(
                SingleChoiceModule(), fragment,
                SingleChoiceViewModelImpl_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { screens.exercises },
                    Provider { screens.io }, audio, Provider { lesson.app.appSettings }, Provider { screens.vibrator }
                )
            )
            fragment.sharedViewModel = SingleChoiceSharedViewModelFactory.provideSingleChoiceSharedViewModel(
                SingleChoiceModule(), fragment, lesson.sharedViewModelFactory
            )
        }
    }

    @After
    fun stop() = screens.close()

    @Test
    fun aWrongAnswerIsShownWrongAndTheLessonContinues() {
        val fragment = screens.show(SingleChoiceFragment(), 101, LessonType.ONBOARDING_LESSON, 5005)
        val questions = fragment.binding.questions
        waitUntil { questions.childCount == 4 }
        assertEquals(listOf("How do you greet a friend in the morning?", "Good night", "Good morning", "Goodbye"), questions.allTexts())
        assertEquals(View.GONE, fragment.binding.play.visibility)

        questions.getChildAt(1).performClick()
        waitUntil { questions.getChildAt(1).isSelected }
        fragment.check()

        waitUntil { screens.vibrations.lastOrNull() == VibrationType.INCORRECT }
        fragment.waitForVerdict()
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5005, 1, true)))
    }
}
