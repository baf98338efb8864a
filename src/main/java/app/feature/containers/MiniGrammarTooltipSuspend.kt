package app.feature.containers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import usersettings.LessonIntroData

// Stores that the validation sheet mini grammar tooltip has been shown.
class MiniGrammarTooltipSuspend(
    private val viewModel: LessonItemContainerViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is unused; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val options = viewModel.userSettingsRepository
            .update(
                mapOf(
                    LessonIntroData.VALIDATION_SHEET_MINI_GRAMMAR_TOOLTIP_SHOWN to true
                )
            )
        // Here the second argument to processErrors is UserSettingsUpdater selector 0, not
        // ContainerDispatchLambda as for the dragging tooltip.
        val onSuccess = UserSettingsUpdater(viewModel, 0)
        viewModel.processErrors(options, onSuccess).collect()
    }

    // Retries the update by launching it again in the view model's scope.
    class MiniGrammarTooltipErrorHandler(
        val viewModel: LessonItemContainerViewModelImpl
    ) : suspend (Throwable) -> Unit {

        /**
         * The error is not inspected; the whole update is launched again as a new coroutine.
         */
        override suspend fun invoke(th: Throwable) {
            viewModel.viewModelScope.launch(
                block = MiniGrammarTooltipSuspend(viewModel)
            )
        }
    }
}
