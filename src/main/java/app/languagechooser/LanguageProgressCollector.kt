/*
 * Stores each emitted profile progress, null included, in the view model's profileProgress state,
 * so the latest emission always replaces the previous one.
 */
package app.languagechooser

import profile.ProfileProgress
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import kotlinx.coroutines.flow.FlowCollector

class LanguageProgressCollector(
    private val viewModel: LanguageChooserViewModelImpl,
) : FlowCollector<ProfileProgress?> {

    override suspend fun emit(value: ProfileProgress?) {
        viewModel.profileProgress.value = value
    }
}
