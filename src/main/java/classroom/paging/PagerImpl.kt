/*
 * Loads pages from a paging source, driven by a loading state and a flag marking that the last
 * item was reached. Collection loads the first page at the start, and another page whenever the
 * flag is set while the state is idle. Each result updates the next page index and the state.
 * reset restores the initial values.
 */
package classroom.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PagerImpl<T : List<*>>(private val pagingSource: PagingSource<T>): Pager<T> {

    /**
     * Zero-based index of the next page to request, or -1 once the last page is known.
     */
    private var nextPage = 0

    private val _pagingState = MutableStateFlow(LoadingState.FIRST_PAGE_NOT_LOADED_YET)
    override val pagingState = _pagingState.asStateFlow()
    private val _isLastItemReached = MutableStateFlow(false)
    val isLastItemReached = _isLastItemReached.asStateFlow()

    private suspend fun load(params: Map<String, Any>?): Flow<T> {
        return pagingSource.load(PagingParams(nextPage, params))
            .onStart {
                _pagingState.value = LoadingState.LOADING
                _isLastItemReached.value = false
            }
            .onEach {
                // -1 means there is no further page to load
                nextPage = when {
                    // A positive value means items remain past this page. With total 25 and size
                    // 10, page 1 gives 5, so next is 2. Page 2 gives -5, so next is -1.
                    it.totalCount - (it.currentPage + 1) * it.pageSize > 0 -> { it.currentPage + 1 }
                    else -> -1
                }

                _pagingState.value = when{
                    nextPage == -1 -> LoadingState.LAST_PAGE_REACHED
                    else -> LoadingState.IDLE
                }
            }
            .map { it.items }
    }
    override fun markLastItemReached() {
        // Signals arriving mid-load are dropped, and the next load clears the flag when it starts.
        if(_pagingState.value != LoadingState.LOADING) {
            _isLastItemReached.value = true
        }
    }

    override fun collectPagingItems(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        params: Map<String, Any>?,
        loadingResultHandler: (Flow<T>) -> Unit
    ) {
        coroutineScope.launch {
            // Re-runs on every change of either flow. The lambda only starts loads, and collect()
            // keeps it running in the scope.
            combine(isLastItemReached, pagingState) { isLastItemReached,  pagingState ->
                if (isLastItemReached && pagingState == LoadingState.IDLE) {
                    loadingResultHandler(load(params))
                } else if (pagingState == LoadingState.FIRST_PAGE_NOT_LOADED_YET) {
                    loadingResultHandler(load(params))
                }
            }.collect()

        }
    }

    override fun reset(){
        nextPage = 0
        _isLastItemReached.value = false
        _pagingState.value = LoadingState.FIRST_PAGE_NOT_LOADED_YET
    }
}
