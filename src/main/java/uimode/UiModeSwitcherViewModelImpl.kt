/*
 * Maps the kept UI mode to one selectable item for each UiMode and forwards the learner's pick to
 * the switcher, whose mode flow then rebuilds the list.
 */
package uimode

import androidx.lifecycle.viewModelScope
import app.uimode.UiModeItem
import base.BaseAction
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.UserRepository

/** The learner picks the app's look: light, dark or the system's; the switcher keeps and applies it. */
class UiModeSwitcherViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val uiModeSwitcher: UiModeSwitcher,
) : BaseViewModel(crashlytics, userRepository), UiModeSwitcherViewModel {

    /**
     * Items follow the enum's declaration order, and an item is selected when it equals the
     * current mode: with DARK chosen the list is LIGHT off, DARK on, SYSTEM off. The list stays
     * empty until the flow emits.
     */
    override val items: StateFlow<List<UiModeItem>> = uiModeSwitcher.uiMode
        .map { chosen -> UiMode.entries.map { UiModeItem(it, it == chosen) } }
        .stateIn(viewModelScope, sharingStarted, emptyList())

    override fun onUiModeSelected(item: UiModeItem) {
        // Saving is suspend work, so it runs in viewModelScope and ends if the view model is
        // cleared.
        viewModelScope.launch { uiModeSwitcher.setUiMode(item.mode) }
    }

    override fun onBackClicked() {
        baseActions.send(BaseAction.NavigateBack)
    }
}
