package settings

/** A row of the lesson menu; the rows with [isEnabled] carry a switch. */
sealed class SettingsListItem {
    data object LessonContent : SettingsListItem()
    data object Vocabulary : SettingsListItem()
    data object ChatbotItem : SettingsListItem()
    data class AutomaticHelp(val isEnabled: Boolean) : SettingsListItem()
    data class SilentMode(val isEnabled: Boolean) : SettingsListItem()
    data class SlowAudio(val isEnabled: Boolean, val settingsSource: SettingsSource) : SettingsListItem()
    data object ChatbotReset : SettingsListItem()
    data object StandardChatbotItem : SettingsListItem()
    data object AiChatbotItem : SettingsListItem()
    data object ReportProblem : SettingsListItem()
}

/** Headers title a group of rows and take no clicks; the lesson menu's rows are all items. */
fun isHeader(item: SettingsListItem): Boolean = false
