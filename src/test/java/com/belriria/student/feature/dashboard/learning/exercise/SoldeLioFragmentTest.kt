package com.belriria.student.feature.dashboard.learning.exercise

import android.view.View
import app.di.SoldeLioModule
import app.di.SoldeLioViewModelFactory2
import app.di.SoldeLioViewModelFactory_ProvideSharedViewModelFactory
import app.lesson.items.LessonItems
import app.soldelio.SoldeLioViewModelImpl_Factory
import base.ScreenTestApp
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
import com.belriria.student.model.core.LessonType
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
class SoldeLioFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val screens by lazy { ExerciseScreens(folder.root) }

    @Before
    fun register() {
        val lesson = screens.lesson
        screens.testApp.inject(SoldeLioFragment::class.java) { fragment ->
            fragment.androidInjector = screens.testApp.dispatchingInjector()
            fragment.viewModel = SoldeLioViewModelFactory2.provideViewModel(
                SoldeLioModule(), fragment,
                SoldeLioViewModelImpl_Factory(
                    Provider { lesson.crashlytics }, Provider { lesson.userRepository }, Provider { screens.exercises },
                    Provider { screens.io }, Provider { screens.vibrator }
                )
            )
            fragment.sharedViewModel = SoldeLioViewModelFactory_ProvideSharedViewModelFactory.provideSharedViewModel(
                SoldeLioModule(), fragment, lesson.sharedViewModelFactory
            )
        }
    }

    @After
    fun stop() = screens.close()

    @Test
    fun eachPairGetsItsAnswerAndTheyAreChecked() {
        val fragment = screens.show(SoldeLioFragment(), 108, LessonType.CHECKPOINT, 5070)
        val pairs = fragment.binding.pairs
        val answers = fragment.binding.answers
        assertEquals(listOf("hello – …", "bread – …", "ticket – …"), pairs.rows(3).map { it.text() })
        assertTrue(pairs.getChildAt(0).isSelected)
        assertEquals(listOf("Brot", "Fahrkarte", "hallo"), answers.rows(3).map { it.text() })

        answers.getChildAt(2).performClick()
        answers.rows(2)
        pairs.getChildAt(2).performClick()
        waitUntil { pairs.getChildAt(2).isSelected }
        answers.getChildAt(1).performClick()
        answers.rows(1)[0].performClick()
        answers.rows(0)
        assertEquals(listOf("hello – hallo", "bread – Brot", "ticket – Fahrkarte"), pairs.rows(3).map { it.text() })
        fragment.check()

        waitUntil { screens.vibrations.lastOrNull() == VibrationType.CORRECT }
        val next = fragment.requireView().findViewById<View>(R.id.exercise_continue)
        waitUntil { next.visibility == View.VISIBLE }
        assertTrue(screens.shared.exercises.value.contains(LessonItems.ExerciseItem(5070, 1, true)))
    }
}
