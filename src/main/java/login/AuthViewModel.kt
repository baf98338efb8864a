package login

import android.app.Activity
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.belriria.student.network.error.AuthenticationError
import crashlytics.CrashlyticsLogger
import facebook.FacebookLoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * Base of the view models that sign the user in. A provider's login that needs the screen (its
 * sign-in page) is asked for on [authActionChannel]; every login ends in [onLoggedIn] with the
 * signed-in user, and its errors go through [handleAuthError].
 */
abstract class AuthViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    val authenticator: Authenticator,
) : BaseViewModel(crashlytics, userRepository) {

    /** Login steps the screen carries out, such as opening a provider's sign-in page. */
    val authActionChannel: ActionChannel<LoginAction> = actionChannel(this)

    /** True when the user started anew rather than logging in to an account. */
    var isSignUp = false

    var promotionCode: String? = null

    /** The public-administration sign-in link being followed, if any. */
    var publicAdministrationLoginAction: DeeplinkAction.AuthenticationAction.PublicAdministrationLogin? = null

    /** Sign-in options the backend offers besides the providers; none is switched on here. */
    val loginEnabled: Flow<Boolean> = MutableStateFlow(false)
    val trialEnabled: Flow<Boolean> = MutableStateFlow(false)
    val registrationEnabled: Flow<Boolean> = MutableStateFlow(false)

    private var rememberMe = true

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    /** The last sign-in error, until a login succeeds. */
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    fun showLoadingIndicator() {
        _isLoading.value = true
    }

    fun hideLoadingIndicator() {
        _isLoading.value = false
    }

    fun showError(error: Throwable?) {
        _error.value = error
    }

    fun setRememberMe(rememberMe: Boolean) {
        this.rememberMe = rememberMe
    }

    /** The user signed in with [user]. */
    abstract fun onLoggedIn(user: User)

    /** Asks the screen to open the sign-in page of [provider]; a trial needs none. */
    open fun onAuthButtonClicked(provider: AuthenticationProvider) {
        when (provider) {
            AuthenticationProvider.GOOGLE -> authActionChannel.send(LoginAction.NavigateToGoogleLogin)
            AuthenticationProvider.FACEBOOK -> authActionChannel.send(LoginAction.NavigateToFacebookLogin)
            AuthenticationProvider.DKT -> authActionChannel.send(LoginAction.NavigateToDktLogin)
            AuthenticationProvider.TRIAL -> startTrialLogin()
        }
    }

    /** Signs in with the Google account that Credential Manager hands out on [activity]. */
    fun startGoogleLogin(activity: Activity) {
        showLoadingIndicator()
        viewModelScope.launch {
            withErrorHandling(authenticator.loginWithGoogle(activity)) {
                onError { _, error -> handleAuthError(this@AuthViewModel, error) }
            }.collectLatest { idToken -> GoogleLoginCoroutine(this@AuthViewModel, activity, idToken, rememberMe)() }
        }
    }

    /**
     * Opens Facebook's login on [activity]; its answer comes through the SDK's callback, from the
     * activity result the screen hands to the authenticator.
     */
    fun startFacebookLogin(activity: Activity) {
        showLoadingIndicator()
        val before = authenticator.facebookLoginResults().value
        val login = flow {
            authenticator.loginWithFacebook(activity, null).collect()
            // A cancelled login ends here without a user.
            when (val result = authenticator.facebookLoginResults().first { it != null && it !== before }) {
                is FacebookLoginResult.Error -> throw AuthenticationError(
                    AuthenticationError.AuthenticationErrorType.FACEBOOK_LOGIN_FAILED, result.error
                )
                is FacebookLoginResult.Success -> emitAll(
                    authenticator.onFacebookLoginResult(rememberMe, activity, isSignUp, false, false, result, false, null)
                )
                else -> Unit
            }
        }
        signIn(login, "onFacebookLoginStarted") { startFacebookLogin(activity) }
    }

    /** Opens the DKT sign-in page on [activity]; its answer comes back as [finishDktLogin]. */
    fun startDktLogin(activity: Activity) {
        showLoadingIndicator()
        viewModelScope.launch {
            withErrorHandling(authenticator.loginWithDkt(activity, null)) {
                onError { _, error -> handleAuthError(this@AuthViewModel, error) }
                retry("onDktLoginStarted") { startDktLogin(activity) }
            }.collect { }
        }
    }

    /** Signs in with the DKT sign-in page's answer [data]. */
    fun finishDktLogin(activity: Activity, data: android.content.Intent) {
        signIn(authenticator.onDktLoginResult(activity, data, Activity.RESULT_OK), "onDktLoginResult") {
            finishDktLogin(activity, data)
        }
    }

    /** Starts a trial: the backend makes an account for this device. */
    fun startTrialLogin() {
        isSignUp = true
        signIn(authenticator.loginWithPublicAdministration(null, rememberMe, true, true, false), "startTrial") {
            startTrialLogin()
        }
    }

    /** Follows a link that finishes a sign-in started outside the app. */
    fun openDeeplinkAction(action: DeeplinkAction.AuthenticationAction?) {
        when (action) {
            is DeeplinkAction.AuthenticationAction.PublicAdministrationLogin -> {
                publicAdministrationLoginAction = action
                showLoadingIndicator()
                viewModelScope.launch { PublicAdministrationLoginCoroutine(this@AuthViewModel, action.path)() }
            }
            is DeeplinkAction.AuthenticationAction.NeptunLogin -> {
                val login = flow {
                    val token = authenticator.requestToken(action.neptunAuthToken, action.instituteId, action.loginHint).first()
                    emitAll(authenticator.loginWithPublicAdministration(token, rememberMe, false, false, true))
                }
                signIn(login, "onNeptunLoginStarted") { openDeeplinkAction(action) }
            }
            null -> Unit
        }
    }

    /** Finishes the public-administration sign-in that [pollToken] stands for. */
    fun finishPublicAdministrationLogin(pollToken: String) {
        signIn(authenticator.fetchUser(pollToken), "fetchUser") { finishPublicAdministrationLogin(pollToken) }
    }

    private fun signIn(login: Flow<User>, job: String, retry: () -> Unit) {
        showLoadingIndicator()
        viewModelScope.launch {
            withErrorHandling(login.onCompletion { hideLoadingIndicator() }) {
                onError { _, error -> handleAuthError(this@AuthViewModel, error) }
                retry(job) { retry() }
            }.collect { user ->
                showError(null)
                onLoggedIn(user)
            }
        }
    }

    companion object {
        /**
         * Shows a failed sign-in's [error] on [viewModel]; returns whether it is to be reported
         * too, which a sign-in the user cancelled is not.
         */
        fun handleAuthError(viewModel: AuthViewModel, error: Throwable): Boolean {
            viewModel.hideLoadingIndicator()
            if (error is GetCredentialCancellationException) return false
            viewModel.showError(error)
            return true
        }
    }
}
