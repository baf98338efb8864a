package app.settings

import app.settings.flows.AppSettingsRepository
import uimode.UiModeSwitcher

/** The app-wide settings the UI mode switcher works on. */
class AppSettingsViewModel(private val appSettingsRepository: AppSettingsRepository) : UiModeSwitcher
