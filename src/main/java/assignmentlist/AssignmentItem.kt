package assignmentlist

import app.classroom.classlist.AssignmentStatus
import skeleton.ExerciseText

/**
 * A row of the assignments list: each assignment's header is followed by its lessons; [Empty]
 * stands for a tab without assignments and [Loading] for the page being loaded.
 */
sealed class AssignmentItem {

    data class Header(val assignmentId: String, val title: String, val status: AssignmentStatus) : AssignmentItem()

    /** A lesson of assignment [assignmentId]. */
    data class Lesson(
        val id: Long,
        val assignmentId: String,
        val title: String,
        val defaultLessonType: ExerciseText,
        val isCompleted: Boolean
    ) : AssignmentItem()

    data object Empty : AssignmentItem()

    data object Loading : AssignmentItem()
}
