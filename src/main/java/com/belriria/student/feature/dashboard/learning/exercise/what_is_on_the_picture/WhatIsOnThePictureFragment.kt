/*
 * Runs a what-is-on-the-picture exercise on the image-descriptor screen by taking its exercise and
 * lesson ids from navigation arguments and returning its typed view model wherever a generic
 * exercise view model is needed.
 */
package com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture

import androidx.navigation.fragment.navArgs
import app.exercise.common.ExerciseViewModel
import imagedescriptor.ExerciseViewModelBase
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import whatisonthepicture.WhatIsOnThePictureArgs

class WhatIsOnThePictureFragment : ImageDescriptorFragment() {

    private val args: WhatIsOnThePictureArgs by navArgs()

    override val exerciseId: Long
        get() = args.exerciseId

    override val lessonId: Long
        get() = args.lessonId

    override lateinit var viewModel: ExerciseViewModelBase<WhatIsOnThePictureExercise>

    /**
     * Any read before viewModel is assigned throws, because it is lateinit.
     */
    override val exerciseViewModel: ExerciseViewModel
        get() = viewModel
}
