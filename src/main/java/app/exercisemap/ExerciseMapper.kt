/*
 * Converts each ExerciseModel variant into the ExerciseItem shown on screen. Text keeps its text
 * and id; Detailed carries its fields across and starts its extra flags false with no media shown.
 */
package app.exercisemap

import exercises.ExerciseItem
import app.exercise.item.MediaVisibility
import exercise.ExerciseModel
import app.exercise.model.ExerciseStatus

fun ExerciseModel.toDisplayItem(): ExerciseItem {
    return when (this) {
        is ExerciseModel.Text -> {
            ExerciseItem.Text(
                text,
                id,
                false
            )
        }
        is ExerciseModel.Detailed -> {
            ExerciseItem.Detailed(
                id,
                false,
                text,
                // The hint is only shown when there is no icon.
                if (iconRes != null) {
                    null
                } else {
                    hint
                },
                exerciseText,
                iconRes,
                tag,
                status == ExerciseStatus.LOCKED,
                false,
                MediaVisibility.SHOW_NONE
            )
        }
    }
}
