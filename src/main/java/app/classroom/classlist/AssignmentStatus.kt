/*
 * A closed set of assignment status badges used as list items, each fixing an id plus string and
 * colour resources for its title, background and dot. Ids run 0 to 6, one per subtype, so two
 * Deadline values with different datetimes still share id 0 while comparing unequal.
 */
package app.classroom.classlist

import app.list.ListItem
import com.belriria.student.R

sealed class AssignmentStatus(
    override val id: Long,
    val titleStringRes: Int,
    val titleColorRes: Int,
    val backgroundColorRes: Int,
    val isDotVisible: Boolean,
    val dotColorRes: Int,
) : ListItem {

    /**
     * datetime takes part in data class equality but changes none of the resources or the id.
     */
    data class Deadline(
        val datetime: String,
    ) : AssignmentStatus(
        id = 0L,
        titleStringRes = R.string.assignment_status_deadline,
        titleColorRes = R.color.assignment_deadline_title,
        backgroundColorRes = R.color.assignment_deadline_background,
        isDotVisible = true,
        dotColorRes = R.color.assignment_deadline_title,
    )

    data class Late(
        val datetime: String,
    ) : AssignmentStatus(
        id = 1L,
        titleStringRes = R.string.assignment_status_late,
        titleColorRes = R.color.assignment_late_title,
        backgroundColorRes = R.color.assignment_late_background,
        isDotVisible = true,
        dotColorRes = R.color.assignment_late_title,
    )

    /**
     * Solved and Missed are singletons with no payload, each with its own title and background
     * colours and a visible dot.
     */
    data object Solved : AssignmentStatus(
        id = 2L,
        titleStringRes = R.string.assignment_status_solved,
        titleColorRes = R.color.assignment_solved_title,
        backgroundColorRes = R.color.assignment_solved_background,
        isDotVisible = true,
        dotColorRes = R.color.assignment_solved_title,
    )

    data object Missed : AssignmentStatus(
        id = 3L,
        titleStringRes = R.string.assignment_status_missed,
        titleColorRes = R.color.assignment_missed_title,
        backgroundColorRes = R.color.assignment_missed_background,
        isDotVisible = true,
        dotColorRes = R.color.assignment_missed_title,
    )

    /**
     * Obligatory and Voluntary reuse the deadline title and background colours and hide the dot,
     * while dotColorRes still gets the hidden-dot colour.
     */
    data object Obligatory : AssignmentStatus(
        id = 4L,
        titleStringRes = R.string.assignment_status_obligatory,
        titleColorRes = R.color.assignment_deadline_title,
        backgroundColorRes = R.color.assignment_deadline_background,
        isDotVisible = false,
        dotColorRes = R.color.assignment_dot_hidden,
    )

    data object Voluntary : AssignmentStatus(
        id = 5L,
        titleStringRes = R.string.assignment_status_voluntary,
        titleColorRes = R.color.assignment_deadline_title,
        backgroundColorRes = R.color.assignment_deadline_background,
        isDotVisible = false,
        dotColorRes = R.color.assignment_dot_hidden,
    )

    data class AssignmentsDue(
        val assignmentsCount: Int,
    ) : AssignmentStatus(
        id = 6L,
        titleStringRes = if (assignmentsCount == 1) {
            R.string.assignment_status_one_assignment_due
        } else {
            R.string.assignment_status_assignments_due
        },
        titleColorRes = R.color.assignment_due_title,
        backgroundColorRes = R.color.assignment_due_background,
        isDotVisible = false,
        dotColorRes = R.color.assignment_dot_hidden,
    )
}
