/*
 * When created, it loads the user once and, for a DKT member, sends the navigation to the
 * offboarding page. If the load fails or no user comes back, the learner is treated as not a
 * member and the sign-in page stays.
 */
package com.belriria.student.feature.institutional_user.institutional_login

import androidx.lifecycle.viewModelScope
import base.BaseAction
import base.BaseViewModel
import com.belriria.student.R
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.launch
import user.UserRepository

class InstitutionalLoginViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
) : BaseViewModel(crashlytics, userRepository), InstitutionalLoginViewModel {

    init {
        viewModelScope.launch {
            // runCatching turns any failure of getUser into null, so a failed load never crashes
            // the screen.
            val user = runCatching { userRepository.getUser() }.getOrNull()
            if (user?.isDktMember == true) {
                baseActions.send(BaseAction.Navigate(R.id.action_institutionalLoginFragment_to_dktOffboardingFragment))
            }
        }
    }
}
