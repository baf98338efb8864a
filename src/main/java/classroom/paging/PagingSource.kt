/*
 * Produces a flow of loaded pages for a requested page and its filters.
 */
package classroom.paging

import kotlinx.coroutines.flow.Flow

interface PagingSource<T : List<*>> {
    suspend fun load(pagingParams: PagingParams): Flow<LoadResult<T>>
}
