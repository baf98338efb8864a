package uimode

import kotlinx.coroutines.flow.Flow

/** Switches the app between light and dark mode; the Application applies it at start. */
interface UiModeSwitcher {
    /** The mode the learner chose; the system's until a choice. */
    val uiMode: Flow<UiMode>

    /** Keeps [mode] and applies it to the app's screens. */
    suspend fun setUiMode(mode: UiMode)

    /** Applies the kept mode. */
    suspend fun applyUiMode()
}
