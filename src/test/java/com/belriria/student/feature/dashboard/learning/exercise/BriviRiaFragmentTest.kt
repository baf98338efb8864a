package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.di.BriviRiaModule
import app.lesson.items.LessonItems
import app.di.BriviRiaModule_ProvideLessonSharedViewModelFactory
import app.di.BriviRiaViewModelFactory
import base.ScreenTestApp
import briviria.BriviRiaViewModel_Factory
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment
import com.belriria.student.model.core.LessonType
import javax.inject.Provider
import org.junit.After
import resource.Resource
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
class BriviRiaFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }

    @Before
    fun register() {
        screens.testApp.inject(BriviRiaFragment::class.java) {
            it.androidInjector = screens.testApp.dispatchingInjector()
            it.viewModel = BriviRiaViewModelFactory.provideBriviRiaViewModel(
                BriviRiaModule(), it,
                BriviRiaViewModel_Factory(
                    Provider { screens.lesson.crashlytics }, Provider { screens.lesson.userRepository },
                    Provider { screens.exercises }, Provider { screens.io }, Provider { screens.vibrator }
                )
            )
            it.sharedViewModel = BriviRiaModule_ProvideLessonSharedViewModelFactory.provideLessonSharedViewModel(
                BriviRiaModule(), it, screens.lesson.sharedViewModelFactory
            )
        }
    }

    @After
    fun stop() = screens.close()

    @Test
    fun theOddCardIsCheckedAndTheLessonContinues() {
        val fragment = screens.show(BriviRiaFragment(), 101, LessonType.ONBOARDING_LESSON, 5010)
        val cards = fragment.binding.answers.rows(4)
        assertEquals(listOf("hello", "good morning", "apple", "hi"), cards.map { it.text() })

        cards[2].performClick()
        waitUntil { fragment.binding.answers.getChildAt(2).isSelected }
        fragment.check()

        waitUntil { screens.vibrations.lastOrNull() == VibrationType.CORRECT }
        fragment.waitForVerdict()
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5010, 2, true)))
    }

    @Test
    fun aFailedEvaluationShowsItsErrorAndRetries() {
        val fragment = screens.show(BriviRiaFragment(), 101, LessonType.ONBOARDING_LESSON, 5010)
        fragment.binding.answers.rows(4)[0].performClick()
        screens.stub.stop()
        fragment.check()

        waitUntil { screens.lesson.errors.size == 1 }
        assertEquals(Resource.Loading(0), fragment.viewModel.evaluation.value)
        val retry = fragment.requireActivity().getString(R.string.base_error_retry)
        val retryButton = fragment.requireActivity().window.decorView.findText(retry)
        retryButton.performClick()
        waitUntil { screens.lesson.errors.size == 2 }
    }
}
