package settings

import base.BaseAction
import base.BaseView
import channel.ActionChannel
import kotlinx.coroutines.flow.StateFlow

/** What SettingsFragment asks of its view model. */
interface SettingsViewModel : BaseView {
    /** The rows for the signed-in learner. */
    val items: StateFlow<List<SettingsItem>>

    val baseActions: ActionChannel<BaseAction>

    val actions: ActionChannel<SettingsAction>

    fun onItemSelected(item: SettingsItem)

    fun onUserSupportEmailClicked()

    fun onCopyUserIdClicked()
}
