/*
 * Reads the lesson and exercise ids of a memory exercise from a bundle, through the shared
 * ExerciseArgs parser.
 */
package com.belriria.student.feature.dashboard.learning.exercise.memory

import android.os.Bundle
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs

class MemoryExerciseFragmentArgs(lessonId: Long, exerciseId: Long) : ExerciseArgs(lessonId, exerciseId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ExerciseArgs.fromBundle(bundle, ::MemoryExerciseFragmentArgs)
    }
}
