package settings

import androidx.annotation.StringRes

/** What a row of item_settings_list shows: its title and, where it has one, a value. */
interface SettingsRow {
    @get:StringRes
    val titleRes: Int
    val value: String?
}
