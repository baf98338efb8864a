/*
 * One loaded page: its items plus the counts used to find the next page.
 */
package classroom.paging

interface LoadResult<T : List<*>> {
    val totalCount: Int
    val pageSize: Int
    val currentPage: Int
    val items: T
}
