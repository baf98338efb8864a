package classroom2

import app.classroom.model.AssignmentsPage

/**
 * One page of a class's assignments; [currentPage] is zero-based and [totalCount] counts all
 * pages.
 */
data class AssignmentsPageDto(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int,
    val items: List<AssignmentDto>
)

fun AssignmentsPageDto.toModel(): AssignmentsPage =
    AssignmentsPage(totalCount, pageSize, currentPage, items.map { it.toModel() })
