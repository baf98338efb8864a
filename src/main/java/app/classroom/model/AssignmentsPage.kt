/*
 * One page of assignments, with the total count, page size and page number that a paged load
 * reports.
 */
package app.classroom.model

import classroom.paging.LoadResult

data class AssignmentsPage(
    override val totalCount: Int,
    override val pageSize: Int,
    override val currentPage: Int,
    override val items: List<Assignment>
) : LoadResult<List<Assignment>>
