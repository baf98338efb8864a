package app.choicedialog

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Pauses the choice timer and collects the result, with errors routed through processErrors.
class PauseTimerSuspend(
    private val viewModel: ChoiceViewModelImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Errors go to MultiDispatchLambda selector 0, which registers PauseTimerErrorHandler as
        // the "pauseTimer" retry.
        viewModel.processErrors(viewModel.timer.pause(), MultiDispatchLambda(viewModel, 0)).collect()
    }

    // Retries pausing the timer by launching it again in the view model's scope.
    class PauseTimerErrorHandler(
        val viewModel: ChoiceViewModelImpl,
    ) : suspend (Throwable) -> Unit {

        override suspend fun invoke(th: Throwable) {
            // The error is not inspected; a fresh pause is launched as a new coroutine.
            viewModel.viewModelScope.launch(block = PauseTimerSuspend(viewModel))
        }
    }
}
