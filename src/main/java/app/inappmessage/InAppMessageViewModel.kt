package app.inappmessage

import base.BaseView
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository

/** A message for the learner shown inside the app; the screen closes it when read. */
class InAppMessageViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), BaseView
