package com.belriria.student.feature.dashboard.learning.exercise.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * The arguments the lesson's item container gives each exercise: its lesson and the exercise's id.
 * Each exercise's own arguments class reads them with [fromBundle].
 */
open class ExerciseArgs(val lessonId: Long, val exerciseId: Long) : NavArgs {
    fun toBundle(): Bundle = bundleOf("lesson_id" to lessonId, "exercise_id" to exerciseId)

    companion object {
        /** Both ids are required; a missing one throws IllegalArgumentException. */
        fun <A> fromBundle(bundle: Bundle, create: (Long, Long) -> A): A {
            for (key in listOf("lesson_id", "exercise_id")) {
                require(bundle.containsKey(key)) { "Required argument \"$key\" is missing and does not have an android:defaultValue" }
            }
            return create(bundle.getLong("lesson_id"), bundle.getLong("exercise_id"))
        }
    }
}
