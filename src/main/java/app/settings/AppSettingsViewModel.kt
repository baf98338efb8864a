package app.settings

import androidx.appcompat.app.AppCompatDelegate
import app.settings.flows.AppSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import uimode.UiMode
import uimode.UiModeSwitcher

/** The app-wide settings the UI mode switcher works on: the mode is kept in the app's settings. */
class AppSettingsViewModel(private val appSettingsRepository: AppSettingsRepository) : UiModeSwitcher {

    override val uiMode: Flow<UiMode> get() = appSettingsRepository.uiMode()

    override suspend fun setUiMode(mode: UiMode) {
        appSettingsRepository.setUiMode(mode)
        apply(mode)
    }

    override suspend fun applyUiMode() {
        apply(uiMode.first())
    }

    /** AppCompat recreates the started screens in the new mode, on the main thread. */
    private suspend fun apply(mode: UiMode) = withContext(Dispatchers.Main) {
        AppCompatDelegate.setDefaultNightMode(mode.nightMode)
    }
}
