/*
 * Loads the current page for the current list type and appends its items to the list already held.
 * It then either advances the page counter or marks that the last page has been reached.
 */
package app.dashboard

import classroom.paging.LoadingState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

internal suspend fun LearningSessionViewModel.getExpressions() {
    val type = observeScreenType().filterNotNull().first()
    val page = currentPage.first()
    // Captured before loading, so only a load into an empty list disables item animations and
    // shows the loading state.
    val areExpressionsEmpty = expressions.first().isEmpty()

    repository.load(type, page)
        .onStart {
            if (areExpressionsEmpty) {
                actionChannel().send(ExpressionListAction.AnimationsDisabled)
                isLoading.value = true
            }
        }
        .retryOnError {
            errorHandlerLambda(it)
        }
        .collectLatest {
            actionChannel().send(ExpressionListAction.AnimationsEnabled)
            expressions.value = expressions.value + it.items
            this@getExpressions.label.value = it.label
            total.value = it.total
            // When there is a next page, the counter moves on, for example from page 2 to page 3.
            // Otherwise the counter stays and loadingState marks the end.
            if (it.hasNextPage) {
                this@getExpressions.loadingState.value = LoadingState.IDLE
                this@getExpressions.currentPage.value = page.plus(1)
            } else {
                this@getExpressions.loadingState.value = LoadingState.LAST_PAGE_REACHED
            }
            this@getExpressions.isLoading.value = false
        }
}
