/*
 * Gives a screen's drop-down notification a state flow, with crash logging and user access from
 * BaseViewModel.
 */
package notification

import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import user.UserRepository

/** The drop-down notification of a screen; it starts hidden. */
class DropDownNotificationViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), DropDownNotificationProvidedViewModel {

    /**
     * The mutable flow is kept nowhere, so nothing can change it: the state stays Hidden for the
     * life of this view model.
     */
    override val notificationStates: StateFlow<DropDownNotificationState> =
        MutableStateFlow<DropDownNotificationState>(DropDownNotificationState.Hidden).asStateFlow()
}
