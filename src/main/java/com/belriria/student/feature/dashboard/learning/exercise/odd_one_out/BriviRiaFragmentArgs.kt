/*
 * Reads the lesson and exercise ids of an odd-one-out exercise from a bundle, through the shared
 * ExerciseArgs parser.
 */
package com.belriria.student.feature.dashboard.learning.exercise.odd_one_out

import android.os.Bundle
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs

class BriviRiaFragmentArgs(lessonId: Long, exerciseId: Long) : ExerciseArgs(lessonId, exerciseId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ExerciseArgs.fromBundle(bundle, ::BriviRiaFragmentArgs)
    }
}
