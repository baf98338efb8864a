/*
 * Declares what the language chooser screen works with. It exposes read-only state flows for the
 * language list, the selected progress, loading and the current mode, plus calls to set the mode,
 * select an item and move on.
 */
package app.languagechooser

import com.belriria.student.feature.dashboard.language_chooser.ChooserAction
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserMode
import base.BaseView
import items.ChooserListItem
import items.LanguageItem
import kotlinx.coroutines.flow.StateFlow
import actions.ActionsProvider

interface LanguageChooserViewModel : BaseView, ActionsProvider<ChooserAction> {
    val languages: StateFlow<List<ChooserListItem>>
    val progress: StateFlow<LanguageItem?>
    val isLoading: StateFlow<Boolean>
    val modeFlow: StateFlow<LanguageChooserMode?>
    fun setMode(value: LanguageChooserMode)
    fun selectLanguage(item: ChooserListItem)
    fun onNextButtonClicked()
}
