package settings

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.belriria.student.R
import recycler.BindableItem
import thirdpartylogin.AuthButton

/** A row of the settings list, shown in the row layout [layoutId]. */
sealed class SettingsItem(@LayoutRes override val layoutId: Int) : BindableItem

/** The title of a group of rows. */
data class SettingsHeader(@StringRes val titleRes: Int) : SettingsItem(R.layout.item_settings_header)

/** The sign-in buttons offered to a learner without an account. */
data class AuthItems(val providers: List<AuthButton>) : SettingsItem(R.layout.item_settings_authentication)

/** The learner's id, to copy or to send to the support. */
data class UserIdItem(val userId: Long) : SettingsItem(R.layout.item_support)

/** A row that opens what its [type] names, with the [value] it shows, if any. */
data class SettingsEntry(val type: SettingsEntryType, override val value: String? = null) :
    SettingsItem(R.layout.item_settings_list), SettingsRow {
    override val titleRes: Int get() = type.titleRes
}

enum class SettingsEntryType(@StringRes val titleRes: Int) {
    PRO_DETAILS(R.string.settings_pro_details),
    RESTORE_PURCHASE(R.string.settings_restore_purchase),
    UI_MODE(R.string.settings_ui_mode),
    CONSENT(R.string.settings_consent),
    TERMS(R.string.settings_terms),
    PRIVACY_POLICY(R.string.settings_privacy_policy),
    SURVEY(R.string.settings_survey),
    VERSION(R.string.settings_version),
}
