/*
 * Exercise arguments for the true-or-false picture exercise; ExerciseArgs.fromBundle does the
 * parsing and builds this type through its constructor reference.
 */
package trueorfalse

import android.os.Bundle
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs

class TrueOrFalsePictureArgs(lessonId: Long, exerciseId: Long) : ExerciseArgs(lessonId, exerciseId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ExerciseArgs.fromBundle(bundle, ::TrueOrFalsePictureArgs)
    }
}
