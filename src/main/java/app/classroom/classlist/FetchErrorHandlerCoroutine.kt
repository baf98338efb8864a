package app.classroom.classlist

import app.network.error.ClassroomApiError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FetchErrorHandlerCoroutine(private val viewModel: ClassroomClassListViewModelImpl) {
    // Returns false when the error is handled here by clearing the list and refreshing the user
    suspend fun handle(collector: FlowCollector<*>, error: Throwable): Boolean {
        val restErrorCodesToRefresh = listOf(ClassroomApiError.Code.STUDENT_NOT_FOUND)
        // Only STUDENT_NOT_FOUND takes this path. Other throwables give a null code, which is not
        // in the list, so they return true.
        return if ((error as? ClassroomApiError)?.code() in restErrorCodesToRefresh) {
            viewModel.classes.setValue(emptyList())
            // Launched separately so handle returns without waiting for the user request.
            viewModel.viewModelScope.launch { RefreshUserCoroutine(viewModel).refresh() }
            false
        } else true
    }
}
