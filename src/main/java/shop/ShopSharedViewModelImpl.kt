/*
 * Acts as the view model ShopActivity shares with its screens. It holds the mode the shop was
 * opened in, exposes the inherited error and login channels as flows, and runs the external login
 * for the provider the user picked. onAuthButtonClicked must run before startExternalLogin,
 * because it stores the provider that the later call switches on. After a sign-in, onLoggedIn
 * registers the device, announces UserRefreshed and finally sends on closeEvents so the activity
 * can close.
 */
package shop

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import appevents.AppEvent
import base.BaseAction
import channel.actionChannel
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import login.AuthSource
import login.AuthViewModel
import login.Authenticator
import login.DeviceRegisterImpl
import login.LoginAction
import t7.ShopViewModel
import user.UserRepository

/**
 * The view model ShopActivity shares with its screens: where the shop was opened from, and the sign-in a new pro user
 * is offered. Once signed in, the device is registered for the user and the shop closes.
 */
class ShopSharedViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    authenticator: Authenticator,
    analytics: Analytics,
    private val deviceRegister: DeviceRegisterImpl,
    private val eventBus: EventBus,
) : AuthViewModel(crashlytics, userRepository, authenticator), ShopViewModel {

    /**
     * The mode starts as DASHBOARD until initialize replaces it. Collectors of mode() see every
     * change.
     */
    private val mode = MutableStateFlow(ShopActivityMode.DASHBOARD)
    /**
     * A close signal sent here reaches whoever collects closeEvents().
     */
    private val closings = actionChannel<Unit>(this)

    /** The provider the user chose, whose login [startExternalLogin] starts. */
    private var provider: AuthenticationProvider? = null

    override fun initialize(mode: ShopActivityMode) {
        this.mode.value = mode
    }

    override fun mode(): StateFlow<ShopActivityMode> = mode.asStateFlow()

    override fun events(): Flow<BaseAction> = baseActions

    override fun closeEvents(): Flow<Unit> = closings

    override fun loginActions(): Flow<LoginAction> = authActionChannel

    override fun onAuthButtonClicked(provider: AuthenticationProvider) {
        // The provider is stored before the inherited handling runs, so a later startExternalLogin
        // call knows which login to open.
        this.provider = provider
        super.onAuthButtonClicked(provider)
    }

    override fun startExternalLogin(activity: Activity) {
        when (provider) {
            AuthenticationProvider.GOOGLE -> startGoogleLogin(activity)
            AuthenticationProvider.FACEBOOK -> startFacebookLogin(activity)
            AuthenticationProvider.DKT -> startDktLogin(activity)
            // TRIAL has no external login, and null means no auth button was clicked yet; in both
            // cases nothing starts.
            AuthenticationProvider.TRIAL, null -> Unit
        }
    }

    /** Facebook's login answers through the activity result. */
    override fun handleActivityResult(source: AuthSource, activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        authenticator.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLoggedIn(user: User) {
        // The order matters: the device registers first, with errors going through
        // withErrorHandling. Only after that collection ends is UserRefreshed sent, and the shop
        // closes last.
        viewModelScope.launch {
            withErrorHandling(deviceRegister.register()).collect()
            eventBus.send(AppEvent.UserRefreshed)
            closings.send(Unit)
        }
    }
}
