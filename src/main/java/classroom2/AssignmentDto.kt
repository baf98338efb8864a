package classroom2

import app.classroom.model.Assignment

data class AssignmentDto(
    val id: String,
    val title: String,
    val deadline: String?,
    val isObligatory: Boolean,
    val lessons: List<Lesson>
) {
    data class Lesson(val id: Long)
}

fun AssignmentDto.toModel(): Assignment =
    Assignment(id, title, deadline, isObligatory, lessons.map { Assignment.Lesson(it.id) })
