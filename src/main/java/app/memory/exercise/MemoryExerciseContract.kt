package app.memory.exercise

import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise

/**
 * Lets this package refer to the dashboard memory exercise type by a shorter name.
 */
internal typealias Exercise = MemoryExercise
