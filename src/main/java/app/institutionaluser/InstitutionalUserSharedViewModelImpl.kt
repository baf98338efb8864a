/*
 * When sign-in succeeds, logs a login event for users flagged isDktMember and starts device
 * registration. After registration, the shared view model asks its screens to navigate back.
 */
package app.institutionaluser

import analytics.Analytics
import analytics.LoginEvents
import androidx.lifecycle.viewModelScope
import base.BaseAction
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import login.Authenticator
import login.DeviceRegisterImpl
import user.UserRepository

/**
 * Once the learner signed in, this device is registered for the user's push messages and the
 * institutional screens close.
 */
class InstitutionalUserSharedViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    authenticator: Authenticator,
    private val deviceRegister: DeviceRegisterImpl,
    private val analytics: Analytics,
) : InstitutionalUserSharedViewModel(crashlytics, userRepository, authenticator) {

    override fun onLoggedIn(user: User) {
        if (user.isDktMember) analytics.log(LoginEvents.DktLogin)
        registerDevice()
    }

    private fun registerDevice() {
        viewModelScope.launch {
            // collect() suspends until the registration flow ends, so NavigateBack is sent only
            // afterwards; the retry handler calls registerDevice again, which launches a fresh
            // coroutine.
            withErrorHandling(deviceRegister.register()) { retry("registerDevice") { registerDevice() } }.collect()
            baseActions.send(BaseAction.NavigateBack)
        }
    }
}
