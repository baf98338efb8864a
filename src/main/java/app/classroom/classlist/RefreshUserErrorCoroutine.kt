/*
 * Answers a failed user refresh by launching a new refresh in the view model scope and returns
 * without waiting for it.
 */
package app.classroom.classlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RefreshUserErrorCoroutine(private val viewModel: ClassroomClassListViewModelImpl) {
    suspend fun handle(error: Throwable) {
        viewModel.viewModelScope.launch { RefreshUserCoroutine(viewModel).refresh() }
    }
}
