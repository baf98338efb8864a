package draganddrop

import dagger.internal.Factory

/** The drag and drop exercise's stopwatch; the exercise's answer time is kept by its base view model. */
class ExerciseStopwatch

class ExerciseStopwatch_Factory : Factory<ExerciseStopwatch> {
    override fun get() = ExerciseStopwatch()

    object InstanceHolder {
        private val INSTANCE = ExerciseStopwatch_Factory()

        @JvmStatic
        fun instance(): ExerciseStopwatch_Factory = INSTANCE
    }
}
