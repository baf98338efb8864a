package settings

/** What the settings list asks of its screen besides the base actions. */
sealed class SettingsAction {
    /** Opens an e-mail to the support. */
    data object SendSupportEmail : SettingsAction()

    /** Shows [message] for a moment. */
    data class ShowMessage(val message: String) : SettingsAction()
}
