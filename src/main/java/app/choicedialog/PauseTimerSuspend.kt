package app.choicedialog

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.choice_dialog.ChoiceDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Pauses the choice timer and collects the result, with errors routed through processErrors.
class PauseTimerSuspend(
    private val viewModel: ChoiceDialogViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // An error is shown with PauseTimerErrorHandler as its "pauseTimer" retry.
        viewModel.processErrors(viewModel.timer.pause()) { retry("pauseTimer", PauseTimerErrorHandler(viewModel)) }.collect()
    }

    // Retries pausing the timer by launching it again in the view model's scope.
    class PauseTimerErrorHandler(
        val viewModel: ChoiceDialogViewModel,
    ) : suspend (Throwable) -> Unit {

        override suspend fun invoke(th: Throwable) {
            // The error is not inspected; a fresh pause is launched as a new coroutine.
            viewModel.viewModelScope.launch(block = PauseTimerSuspend(viewModel))
        }
    }
}
