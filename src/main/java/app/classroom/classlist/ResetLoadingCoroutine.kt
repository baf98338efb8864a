/*
 * Clears the view model's loading flag when a class fetch completes.
 */
package app.classroom.classlist

internal class ResetLoadingCoroutine(private val viewModel: ClassroomClassListViewModelImpl) {
    suspend fun reset() {
        viewModel.loading.setValue(false)
    }
}
