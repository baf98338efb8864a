/*
 * Hooks a true-or-false picture exercise into the shared image-descriptor screen: the exercise and
 * lesson ids come from navigation arguments, and the typed view model is handed out as the generic
 * exercise view model.
 */
package com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture

import androidx.navigation.fragment.navArgs
import app.exercise.common.ExerciseViewModel
import imagedescriptor.ExerciseViewModelBase
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import trueorfalse.TrueOrFalsePictureArgs

class TrueOrFalsePictureFragment : ImageDescriptorFragment() {

    private val args: TrueOrFalsePictureArgs by navArgs()

    override val exerciseId: Long
        get() = args.exerciseId

    override val lessonId: Long
        get() = args.lessonId

    /**
     * This must be assigned before exerciseViewModel is read, or the read throws an
     * uninitialized-property error.
     */
    override lateinit var viewModel: ExerciseViewModelBase<TrueOrFalsePictureExercise>

    override val exerciseViewModel: ExerciseViewModel
        get() = viewModel
}
