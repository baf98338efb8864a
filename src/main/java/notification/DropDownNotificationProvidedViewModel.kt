package notification

import kotlinx.coroutines.flow.Flow

/** Drives the drop-down notification HUD of a screen. */
interface DropDownNotificationProvidedViewModel {
    val notificationStates: Flow<DropDownNotificationState>
}
