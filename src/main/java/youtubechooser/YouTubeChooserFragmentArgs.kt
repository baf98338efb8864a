/*
 * Exercise arguments, a lesson id and an exercise id, for the YouTube chooser screen.
 */
package youtubechooser

import android.os.Bundle
import com.belriria.student.feature.dashboard.learning.exercise.common.ExerciseArgs

class YouTubeChooserFragmentArgs(lessonId: Long, exerciseId: Long) : ExerciseArgs(lessonId, exerciseId) {
    companion object {
        /**
         * Passes the constructor to the shared reader, so the result has this type.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ExerciseArgs.fromBundle(bundle, ::YouTubeChooserFragmentArgs)
    }
}
