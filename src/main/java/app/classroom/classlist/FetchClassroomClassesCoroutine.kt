/*
 * Fetches the user's classes through the view model's error processing, which hands errors and
 * retries to helper coroutines, and feeds each result into the class collector.
 */
package app.classroom.classlist

import kotlinx.coroutines.flow.onCompletion

internal class FetchClassroomClassesCoroutine(
        private val viewModel: ClassroomClassListViewModelImpl) {
    suspend fun invoke() {
        viewModel.processErrors(viewModel.classroomRepository.getClasses(viewModel.userRepository.getUser().id)) {
            onError { collector, error -> FetchErrorHandlerCoroutine(viewModel).handle(collector, error) }
            onRetry { error -> RetryFetchCoroutine(viewModel).retry(error) }
        }
            .onCompletion { ResetLoadingCoroutine(viewModel).reset() }
            .collect(ClassroomClassesCollector(viewModel))
    }
}
