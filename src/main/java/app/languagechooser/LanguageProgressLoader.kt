/*
 * Loads profile progress for the language currently held in languageState and passes every
 * emission to LanguageProgressCollector.
 */
package app.languagechooser

import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import rendato.FragmentActionHandler

class LanguageProgressLoader(
    private val viewModel: LanguageChooserViewModelImpl,
) {

    suspend operator fun invoke() {
        // collect suspends until the mapped flow completes, so the caller waits for the whole
        // stream.
        viewModel.mapProfileFlow(viewModel.languageState.value, FragmentActionHandler(viewModel, 3)).collect(LanguageProgressCollector(viewModel))
    }
}
