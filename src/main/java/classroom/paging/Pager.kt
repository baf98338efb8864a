/*
 * Paged loading contract: start collecting, signal the list end to fetch more, observe the state,
 * and reset to start over.
 */
package classroom.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Pager<T> {
    val pagingState: StateFlow<LoadingState>
    fun markLastItemReached()
    fun collectPagingItems(coroutineScope: CoroutineScope, params: Map<String, Any>?, loadingResultHandler: (Flow<T>) -> Unit)
    fun reset()
}
