package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import api.ExpressionApi
import app.di.TrueOrFalsePictureAudioPlayerViewModelProvider
import app.di.TrueOrFalsePictureExpressionViewModelProvider
import app.di.TrueOrFalsePictureLessonSharedViewModelProvider
import app.di.TrueOrFalsePictureModule
import app.di.TrueOrFalsePictureViewModelProvider
import app.di.WhatIsOnThePictureExerciseViewModelFactory
import app.di.WhatIsOnThePictureModule
import app.di.WhatIsOnThePictureSharedViewModelFactory
import app.expression.ExpressionViewModelImplFactory
import app.imagedescriptor.ImageDescriptorViewModelImplFactory
import app.lesson.items.LessonItems
import audio.SlowAudioPlaybackStrategyImpl
import audioplayer.AudioPlayerViewModelImpl_Factory
import base.ScreenTestApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import com.bumptech.glide.Glide
import expression.ExpressionRepositoryImpl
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

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class PictureExerciseFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }

    /** The picture exercise view model of [fragment], built as the subcomponents build it. */
    private fun <E : ImageDescriptorExercise> viewModels(fragment: ImageDescriptorFragment): ImageDescriptorViewModelImplFactory<E> {
        val lesson = screens.lesson
        val module = TrueOrFalsePictureModule()
        return ImageDescriptorViewModelImplFactory(
            Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { screens.exercises }, Provider { screens.io },
            Provider { lesson.app.appSettings }, Provider { SlowAudioPlaybackStrategyImpl(lesson.userSettings) }, Provider { screens.vibrator },
            TrueOrFalsePictureAudioPlayerViewModelProvider(
                module, Provider { fragment },
                AudioPlayerViewModelImpl_Factory(Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { lesson.audioPlayer }, Provider { screens.vibrator })
            ),
            TrueOrFalsePictureExpressionViewModelProvider(
                module, Provider { fragment },
                ExpressionViewModelImplFactory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository },
                    Provider { ExpressionRepositoryImpl(lesson.app.retrofit.create(ExpressionApi::class.java)) }, Provider { screens.vibrator }
                )
            )
        )
    }

    @Before
    fun register() {
        val lesson = screens.lesson
        screens.testApp.inject(WhatIsOnThePictureFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            fragment.viewModel = WhatIsOnThePictureExerciseViewModelFactory.provideWhatIsOnThePictureExerciseViewModel(
                WhatIsOnThePictureModule(), fragment, viewModels(fragment)
            )
            fragment.lessonSharedViewModel = WhatIsOnThePictureSharedViewModelFactory.provideWhatIsOnThePictureSharedViewModel(
                WhatIsOnThePictureModule(), fragment, lesson.sharedViewModelFactory
            )
            fragment.requestManager = Glide.with(fragment)
        }
        screens.testApp.inject(TrueOrFalsePictureFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            fragment.viewModel = TrueOrFalsePictureViewModelProvider.provideTrueOrFalsePictureViewModel(
                TrueOrFalsePictureModule(), fragment, viewModels(fragment)
            )
            fragment.lessonSharedViewModel = TrueOrFalsePictureLessonSharedViewModelProvider.provideTrueOrFalsePictureLessonSharedViewModel(
                TrueOrFalsePictureModule(), fragment, lesson.sharedViewModelFactory
            )
            fragment.requestManager = Glide.with(fragment)
        }
    }

    @After
    fun stop() = screens.close()

    /** Picks answer [answer] of [fragment]'s [count] and checks it; the verdict vibrates as [verdict]. */
    private fun answer(fragment: ImageDescriptorFragment, count: Int, answer: Int, verdict: VibrationType) {
        fragment.binding.answers.rows(count)[answer].performClick()
        waitUntil { fragment.binding.answers.getChildAt(answer).isSelected }
        fragment.check()
        waitUntil { screens.vibrations.lastOrNull() == verdict }
        val next = fragment.requireView().findViewById<View>(R.id.exercise_continue)
        waitUntil { next.visibility == View.VISIBLE }
    }

    @Test
    fun whatIsOnThePictureIsAnsweredRight() {
        val fragment = screens.show(WhatIsOnThePictureFragment(), 103, LessonType.EXPRESSION_LEARNER, 5032)
        waitUntil { fragment.binding.title.text == "What is on the picture?" }
        assertEquals(listOf("hello", "bread", "ticket"), fragment.binding.answers.rows(3).map { it.text() })
        waitUntil { fragment.binding.play.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.expression.visibility)

        answer(fragment, 3, 0, VibrationType.CORRECT)
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5032, 1, true)))
    }

    @Test
    fun trueOrFalseIsAnsweredWrong() {
        val fragment = screens.show(TrueOrFalsePictureFragment(), 103, LessonType.EXPRESSION_LEARNER, 5039)
        waitUntil { fragment.binding.title.text == "The picture shows: goodbye." }
        answer(fragment, 2, 1, VibrationType.INCORRECT)
    }
}
