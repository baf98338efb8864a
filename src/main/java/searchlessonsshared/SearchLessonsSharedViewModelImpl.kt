package searchlessonsshared

import app.searchlessons.SearchLessonsSharedViewModel
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository

class SearchLessonsSharedViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), SearchLessonsSharedViewModel
