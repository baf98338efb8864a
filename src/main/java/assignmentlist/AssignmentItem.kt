package assignmentlist

/**
 * A row of the assignments list.
 */
sealed class AssignmentItem {

    /** A lesson of an assignment; it opens in [languageCode], the class's language. */
    data class Lesson(
        val id: Long,
        val languageCode: String
    ) : AssignmentItem()
}
