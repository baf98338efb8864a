package app.institutionaluser

import base.BaseView
import crashlytics.CrashlyticsLogger
import login.AuthViewModel
import login.Authenticator
import user.UserRepository

/**
 * The view model InstitutionalUserActivity shares with its screens, one per activity: a screen
 * asks it for a provider's sign-in, which runs with the activity.
 */
abstract class InstitutionalUserSharedViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    authenticator: Authenticator,
) : AuthViewModel(crashlytics, userRepository, authenticator), BaseView
