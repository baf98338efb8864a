/*
 * Callback for a settings row whose switch the user turned on or off.
 */
package drariria

import settings.SettingsListItem

interface DrariRiaItemListener {
    fun onItemSwitchStateChanged(settingsListItem: SettingsListItem, isSwitchedOn: Boolean)
}
