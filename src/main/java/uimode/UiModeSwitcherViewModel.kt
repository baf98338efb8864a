package uimode

import app.uimode.UiModeItem
import base.BaseAction
import base.BaseView
import channel.ActionChannel
import kotlinx.coroutines.flow.StateFlow

/** What UiModeSwitcherFragment asks of its view model. */
interface UiModeSwitcherViewModel : BaseView {
    /** The looks to choose from, the chosen one selected. */
    val items: StateFlow<List<UiModeItem>>

    val baseActions: ActionChannel<BaseAction>

    fun onUiModeSelected(item: UiModeItem)

    fun onBackClicked()
}
