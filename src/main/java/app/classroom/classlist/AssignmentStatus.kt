package app.classroom.classlist

import app.list.ListItem

/**
 * Ids are fixed per kind, 0 through 6. Two Deadline values with different datetimes therefore
 * share id 0.
 */
sealed class AssignmentStatus(
    override val id: Long,
    val titleStringRes: Int,
    val titleColorRes: Int,
    val backgroundColorRes: Int,
    val isDotVisible: Boolean,
    val dotColorRes: Int,
) : ListItem {

    /**
     * As a data class, equality also compares datetime, so a shared id does not make two Deadline
     * values equal.
     */
    data class Deadline(
        val datetime: String,
    ) : AssignmentStatus(
        id = 0L,
        titleStringRes = 2132017213,
        titleColorRes = 2131099864,
        backgroundColorRes = 2131099857,
        isDotVisible = true,
        dotColorRes = 2131099864,
    )

    data class Late(
        val datetime: String,
    ) : AssignmentStatus(
        id = 1L,
        titleStringRes = 2132017214,
        titleColorRes = 2131100698,
        backgroundColorRes = 2131100697,
        isDotVisible = true,
        dotColorRes = 2131100698,
    )

    data object Solved : AssignmentStatus(
        id = 2L,
        titleStringRes = 2132017218,
        titleColorRes = 2131100670,
        backgroundColorRes = 2131100669,
        isDotVisible = true,
        dotColorRes = 2131100670,
    )

    data object Missed : AssignmentStatus(
        id = 3L,
        titleStringRes = 2132017215,
        titleColorRes = 2131099837,
        backgroundColorRes = 2131099836,
        isDotVisible = true,
        dotColorRes = 2131099837,
    )

    /**
     * Obligatory and Voluntary reuse Deadline's title and background colours but hide the dot.
     */
    data object Obligatory : AssignmentStatus(
        id = 4L,
        titleStringRes = 2132017216,
        titleColorRes = 2131099864,
        backgroundColorRes = 2131099857,
        isDotVisible = false,
        dotColorRes = 2131100688,
    )

    data object Voluntary : AssignmentStatus(
        id = 5L,
        titleStringRes = 2132017219,
        titleColorRes = 2131099864,
        backgroundColorRes = 2131099857,
        isDotVisible = false,
        dotColorRes = 2131100688,
    )

    data class AssignmentsDue(
        val assignmentsCount: Int,
    ) : AssignmentStatus(
        id = 6L,
        titleStringRes = if (assignmentsCount == 1) {
            2132017217
        } else {
            2132017212
        },
        titleColorRes = 2131099684,
        backgroundColorRes = 2131099675,
        isDotVisible = false,
        dotColorRes = 2131100688,
    )
}
