package app.feature.containers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import usersettings.LessonIntroData

// Stores that the validation sheet dragging tooltip has been shown.
class ValidationSheetTooltipSuspend(
    private val viewModel: LessonItemContainerViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is unused; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val options = viewModel.userSettingsRepository
            .update(
                mapOf(
                    LessonIntroData.VALIDATION_SHEET_DRAGGING_TOOLTIP_SHOWN to true
                )
            )
        // Errors are routed to ContainerDispatchLambda selector 0, which registers
        // ValidationSheetTooltipErrorHandler as the retry for this update.
        viewModel.processErrors(options, ContainerDispatchLambda(viewModel, 0)).collect()
    }

    // Retries the update by launching it again in the view model's scope.
    class ValidationSheetTooltipErrorHandler(
        val viewModel: LessonItemContainerViewModelImpl
    ) : suspend (Throwable) -> Unit {

        override suspend fun invoke(th: Throwable) {
            // The error is not inspected; the whole update is launched again as a new coroutine.
            viewModel.viewModelScope.launch(
                block = ValidationSheetTooltipSuspend(viewModel)
            )
        }
    }
}
