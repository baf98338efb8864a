/*
 * An assignment as the backend sends it, plus its mapping to the app model, where each lesson is
 * copied field by field into an Assignment.Lesson.
 */
package classroom2

import app.classroom.model.Assignment
import skeleton.ExerciseText

data class AssignmentDto(
    val id: String,
    val title: String,
    val deadline: String?,
    val isObligatory: Boolean,
    val lessons: List<Lesson>
) {
    data class Lesson(val id: Long, val title: String, val defaultLessonType: ExerciseText)
}

/**
 * The deadline stays the raw nullable string the backend sent.
 */
fun AssignmentDto.toModel(): Assignment =
    Assignment(id, title, deadline, isObligatory, lessons.map { Assignment.Lesson(it.id, it.title, it.defaultLessonType) })
