package com.belriria.student.feature.dashboard.learning.exercise

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.lesson.LessonSharedViewModelImpl
import base.ComponentTestApp
import briviria.BriviRiaViewModelImpl
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.exercise.common.BaseExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.BriviRiaFragment
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import imagedescriptor.ImageDescriptorViewModelImpl
import app.memory.exercise.MemoryExerciseViewModel
import app.singlechoice.SingleChoiceViewModelImpl
import app.soldelio.SoldeLioViewModelImpl
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wordpuzzle.WordPuzzleViewModelImpl

/** Each exercise screen is injected from the app's own component with its own view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ExercisesFromTheComponentTest {
    @After
    fun stop() = ComponentTestApp.giveBackTheHost()

    @Test
    fun eachExerciseGetsItsOwnViewModelAndTheLessons() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Belriria)
        val exercises = mapOf(
            WordPuzzleFragment() to WordPuzzleViewModelImpl::class.java,
            MemoryExerciseFragment() to MemoryExerciseViewModel::class.java,
            WhatIsOnThePictureFragment() to ImageDescriptorViewModelImpl::class.java,
            TrueOrFalsePictureFragment() to ImageDescriptorViewModelImpl::class.java,
            SoldeLioFragment() to SoldeLioViewModelImpl::class.java,
            BriviRiaFragment() to BriviRiaViewModelImpl::class.java,
            SingleChoiceFragment() to SingleChoiceViewModelImpl::class.java,
        )
        val shared = mutableSetOf<Any>()
        for ((fragment: BaseExerciseFragment, viewModel) in exercises) {
            // Attached and created, which injects it, with no view yet.
            activity.supportFragmentManager.beginTransaction().add(fragment, null)
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
            assertTrue(fragment.javaClass.simpleName, viewModel.isInstance(fragment.exerciseViewModel))
            shared += fragment.sharedViewModel
        }
        // One lesson for all the exercises of the activity.
        assertSame(LessonSharedViewModelImpl::class.java, shared.single().javaClass)
    }
}
