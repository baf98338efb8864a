/*
 * Reacts to a failure while loading profile progress by starting the load again.
 */
package app.languagechooser

import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import kotlinx.coroutines.launch

class LanguageProgressErrorHandler(
    private val viewModel: LanguageChooserViewModelImpl,
) {

    // Restarts loading the language progress after a failure.
    suspend operator fun invoke(error: Throwable?) {
        // The reload runs in a new coroutine in viewModelScope, so invoke returns at once and the
        // reload is cancelled along with the view model.
        viewModel.viewModelScope.launch {
            LanguageProgressLoader(viewModel)()
        }
    }
}
