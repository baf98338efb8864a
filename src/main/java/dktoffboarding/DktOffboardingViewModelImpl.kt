/*
 * Closes the offboarding screen by sending NavigateBack on the base action channel when the close
 * button is pressed.
 */
package dktoffboarding

import base.BaseAction
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import user.UserRepository

class DktOffboardingViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), DktOffboardingViewModel {

    override fun onCloseClicked() {
        baseActions.send(BaseAction.NavigateBack)
    }
}
