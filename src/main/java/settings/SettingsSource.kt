package settings

/** Where a setting was changed, for the settings that several screens offer. */
enum class SettingsSource {
    LESSON_MENU,
}
