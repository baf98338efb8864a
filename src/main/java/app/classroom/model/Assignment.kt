package app.classroom.model

import skeleton.ExerciseText

/**
 * One assignment of a class as a page of the classroom backend holds it. [deadline] is an
 * ISO-8601 instant, null for an assignment without one; [lessons] name and type the lessons, whose
 * content and progress come from the lesson backend.
 */
data class Assignment(
    val id: String,
    val title: String,
    val deadline: String?,
    val isObligatory: Boolean,
    val lessons: List<Lesson>
) {
    data class Lesson(val id: Long, val title: String, val defaultLessonType: ExerciseText)
}
