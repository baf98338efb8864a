/*
 * Restarts the whole class fetch, user lookup included, as a new coroutine in the view model
 * scope, without waiting for it.
 */
package app.classroom.classlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RetryFetchCoroutine(private val viewModel: ClassroomClassListViewModelImpl) {
    suspend fun retry(error: Throwable) {
        viewModel.viewModelScope.launch { FetchClassroomClassesCoroutine(viewModel).invoke() }
    }
}
