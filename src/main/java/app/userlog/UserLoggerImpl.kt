/*
 * Has no body: all UserLogger behaviour comes from BaseViewModel, which receives both constructor
 * dependencies unchanged.
 */
package app.userlog

import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository

internal class UserLoggerImpl(crashlytics: CrashlyticsLogger, userRepository: UserRepository) :
    BaseViewModel(crashlytics, userRepository), UserLogger
