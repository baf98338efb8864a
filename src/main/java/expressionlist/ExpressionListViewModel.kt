/*
 * Builds the expression-list view model entirely from the base class and adds no members of its
 * own.
 */
package expressionlist

import crashlytics.CrashlyticsLogger
import base.BaseViewModel
import user.UserRepository

class ExpressionListViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository
) : BaseViewModel(crashlytics, userRepository), ExpressionListViewModelContract
