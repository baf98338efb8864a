package classroom.paging

import ud.CoroutineScope
import xd.Flow
import xd.StateFlow

interface Pager<T> {
    val pagingState: StateFlow<LoadingState>
    /**
     * Sets the flag that requests the next page once loading is idle.
     */
    fun markLastItemReached()
    fun collectPagingItems(coroutineScope: CoroutineScope, params: Map<String, Any>?, loadingResultHandler: (Flow<T>) -> Unit)
    fun reset()
}
