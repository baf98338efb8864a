/*
 * Refetches the user through the view model's error processing and collects only to run the flow.
 * On retry it hands the error to RefreshUserErrorCoroutine.
 */
package app.classroom.classlist

import kotlinx.coroutines.flow.collect

internal class RefreshUserCoroutine(private val viewModel: ClassroomClassListViewModelImpl) {
    suspend fun refresh() {
        viewModel.processErrors(viewModel.userRepository.fetchUser()) {
            onRetry { error -> RefreshUserErrorCoroutine(viewModel).handle(error) }
        }
            .collect()
    }
}
