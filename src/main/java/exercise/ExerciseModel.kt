package exercise

import app.exercise.model.ExerciseStatus
import com.belriria.student.model.learning.lesson.LessonSummary

/** A lesson of a lesson list as loaded, before it becomes a row (toDisplayItem). */
sealed class ExerciseModel {
    data class Text(val text: String, val id: Long) : ExerciseModel()

    /** [exerciseText] names the lesson's LessonType. */
    data class Detailed(
        val id: Long,
        val text: String,
        val hint: String?,
        val exerciseText: String,
        val iconRes: Int?,
        val tag: String?,
        val status: ExerciseStatus,
    ) : ExerciseModel()
}

fun LessonSummary.toExerciseModel(): ExerciseModel = ExerciseModel.Detailed(
    id, title, subTitle, type.name, null, null, if (isLocked) ExerciseStatus.LOCKED else ExerciseStatus.OPEN
)
