/*
 * View model that adds nothing to BaseViewModel; it only offers the base under the
 * SearchLessonsViewModel interface.
 */
package searchlessonsshared

import app.searchlessons.SearchLessonsViewModel
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository

class SearchLessonsSharedViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), SearchLessonsViewModel
