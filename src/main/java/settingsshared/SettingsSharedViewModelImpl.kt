package settingsshared

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import appevents.AppEvent
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import login.AuthSource
import login.Authenticator
import login.DeviceRegisterImpl
import user.UserRepository

/**
 * Signs a learner in from the settings, e.g. a trial learner who keeps the progress under an
 * account: once signed in, this device is registered for the user's push messages and the app's
 * screens are told that the user changed.
 */
class SettingsSharedViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    authenticator: Authenticator,
    private val deviceRegister: DeviceRegisterImpl,
    private val eventBus: EventBus,
) : SettingsSharedViewModel(crashlytics, userRepository, authenticator) {

    override val state: StateFlow<Boolean> get() = isLoading

    override fun handleActivityResult(source: AuthSource, activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook's login answers through the activity result.
        authenticator.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLoggedIn(user: User) {
        viewModelScope.launch {
            eventBus.send(AppEvent.UserRefreshed)
            withErrorHandling(deviceRegister.register()).collect()
        }
    }
}
