package settingsshared

import crashlytics.CrashlyticsLogger
import login.AuthViewModel
import login.Authenticator
import settingsscreen.SettingsViewModel
import user.UserRepository

/**
 * The view model SettingsActivity shares with its screens, one per activity: the activity and the
 * settings list look it up under this class.
 */
abstract class SettingsSharedViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    authenticator: Authenticator,
) : AuthViewModel(crashlytics, userRepository, authenticator), SettingsViewModel, SettingsActivityViewModel
