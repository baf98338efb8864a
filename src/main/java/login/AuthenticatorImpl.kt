/*
 * Connects the login screen to Google, Facebook, DKT and public-administration sign-in, and to the
 * user repository. Google and public-administration logins end in userRepository.login with
 * androidId and the current language added, while token and user fetches go straight to the
 * repository. Facebook login works in two halves: loginWithFacebook starts the login, the host
 * Activity forwards its result to onActivityResult, and the callback registered in init publishes
 * the outcome on a StateFlow read through facebookLoginResults. DKT state lives in
 * dktIdentityProvider, which both reset and clearSession dispose.
 */
package login

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.belriria.student.feature.choice_dialog.ChoiceDialogRequest
import com.belriria.student.model.user.AuthenticationProvider
import com.belriria.student.model.user.User
import com.belriria.student.network.error.AuthenticationError
import facebook.FacebookLoginResult
import java.net.ConnectException
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import user.UserRepository

/**
 * Apart from the Facebook callback state, all state comes from constructor parameters. androidId
 * goes into every repository login, and currentLanguageCode is read again on each Google or
 * public-administration login rather than once at construction.
 */
class AuthenticatorImpl(
    val userRepository: UserRepository,
    val dktIdentityProvider: OpenIdService,
    val currentLanguageCode: Provider<String>,
    private val androidId: String,
    val deviceName: String,
    private val googleLoginService: GoogleLoginService
) : Authenticator {

    /**
     * Releases only dktIdentityProvider. The Facebook session and the last value in facebookResult
     * stay as they are.
     */
    override fun reset() {
        dktIdentityProvider.dispose()
    }

    /**
     * Must stay above the init block. Kotlin runs initializers in textual order, so this and
     * _facebookResult must exist before init registers the callback, or registration would see
     * uninitialized fields.
     */
    private var facebookCallbackManager = CallbackManager.Factory.create()

    /**
     * Starts at Empty and then holds only the latest Facebook outcome. As a StateFlow it drops a
     * value equal to the current one, so a second Cancelled in a row does not reach collectors
     * again.
     */
    private var _facebookResult = MutableStateFlow<FacebookLoginResult<*>>(FacebookLoginResult.Empty)
    private val facebookResult = _facebookResult.asStateFlow()

    /**
     * Registers with the process-wide LoginManager singleton once per instance. The callback runs
     * after onActivityResult hands a result to facebookCallbackManager.
     */
    init {
        val facebookLoginManager = LoginManager.getInstance()
        facebookLoginManager.registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    _facebookResult.value = FacebookLoginResult.Success(result)
                }

                override fun onCancel() {
                    _facebookResult.value = FacebookLoginResult.Cancelled
                }

                override fun onError(error: FacebookException) {
                    _facebookResult.value = FacebookLoginResult.Error(error)
                }
            }
        )
    }


    override fun fetchUser(
        pollToken: String
    ): Flow<User> = userRepository.fetchUser(
        pollToken = pollToken
    )

    override fun fetchUserByToken(
        pollToken: String
    ): Flow<User> = userRepository.fetchUserByToken(
        pollToken = pollToken
    )

    override fun fetchToken(
        publicAdministrationAuthToken: String
    ): Flow<String> = userRepository.fetchToken(
        publicAdministrationAuthToken = publicAdministrationAuthToken
    )

    override fun requestToken(
        neptunAuthToken: String,
        instituteId: String,
        loginHint: String?
    ): Flow<String> = userRepository.requestToken(
        neptunAuthToken = neptunAuthToken,
        instituteId = instituteId,
        loginHint = loginHint
    )

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The host Activity must call this with its activity results. Otherwise a started Facebook
        // login never reaches _facebookResult.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onFacebookLoginResult(
        rememberMe: Boolean,
        activity: Activity,
        trial: Boolean,
        freeAccount: Boolean,
        neptuns: Boolean,
        facebookLoginResult: FacebookLoginResult<*>,
        googleAccount: Boolean,
        loginHint: String?
    ) = flow<User> {
        // The unqualified call resolves to a same-named FlowCollector extension.
        // this@AuthenticatorImpl is passed so that helper can reach this instance's members.
        this.onFacebookLoginResult(facebookLoginResult, this@AuthenticatorImpl, rememberMe, trial, freeAccount, neptuns, googleAccount, loginHint)
    }

    /**
     * Suspends until googleLoginService.clearCredentialState returns.
     */
    override suspend fun signOutOfGoogle(activity: androidx.fragment.app.FragmentActivity, request: ChoiceDialogRequest) {
        googleLoginService.clearCredentialState(activity)
    }

    override fun onGoogleLoginResult(
        rememberMe: Boolean,
        activity: Activity,
        authToken: String,
        trial: Boolean,
        freeAccount: Boolean,
        neptuns: Boolean,
        googleAccount: Boolean,
        loginHint: String?
    ) = flow<User> {
        // Only ApiException is translated here. Any other failure from the repository flow reaches
        // the collector unchanged.
        try {
            // first() takes the first User and cancels the rest of the login flow. If that flow
            // completes empty, first() throws NoSuchElementException, which this catch does not
            // handle.
            val user = createAuthRequest(
                rememberMe = rememberMe,
                email = "",
                authToken = authToken,
                provider = AuthenticationProvider.GOOGLE,
                languageCode = currentLanguageCode.get(),
                trial = trial,
                freeAccount = freeAccount,
                neptuns = neptuns,
                googleAccount = googleAccount,
                loginHint = loginHint
            ).first()
            emit(user)
        } catch (e: ApiException) {
            // NETWORK_ERROR becomes a plain ConnectException. SIGN_IN_CANCELLED or an
            // already-running sign-in lets the flow complete with no User emitted. Any other
            // status becomes GOOGLE_LOGIN_FAILED, carrying e.
            when (e.statusCode) {
                CommonStatusCodes.NETWORK_ERROR -> throw ConnectException()
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED,
                GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> {
                    // cancelled or already running sign-in: nothing to report
                }

                else -> throw AuthenticationError(AuthenticationError.AuthenticationErrorType.GOOGLE_LOGIN_FAILED, e)
            }
        }
    }

    override fun onDktLoginResult(
        activity: Activity,
        data: Intent,
        requestCode: Int
    ) = flow<User> { onDktLoginResult(requestCode, this@AuthenticatorImpl, activity, data) }

    override fun loginWithGoogle(
        activity: Activity
    ) = googleLoginService.signIn(activity)

    /**
     * The flow is cold, so the login screen opens only when it is collected. The emitted Unit
     * confirms only the launch; the actual outcome arrives later through facebookLoginResults.
     */
    override fun loginWithFacebook(
        activity: Activity,
        loginHint: String?
    ) = flow {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
        emit(Unit)
    }

    override fun loginWithDkt(activity: Activity, email: String?) = flow<Unit> {
        loginWithDkt(this@AuthenticatorImpl, activity, email)
    }

    /**
     * Returns the read-only view, so callers can observe the Facebook outcome but not set it. A
     * new collector gets the current value at once, which may come from an earlier attempt.
     */
    override fun facebookLoginResults(): StateFlow<FacebookLoginResult<*>> {
        return facebookResult
    }


    /**
     * Unlike createAuthRequest, this path fixes provider to TRIAL and googleAccount to false,
     * whatever the inputs are.
     */
    override fun loginWithPublicAdministration(
        authToken: String?,
        rememberMe: Boolean,
        isTrial: Boolean,
        isFreeAccount: Boolean,
        neptuns: Boolean
    ): Flow<User> = userRepository.login(
        rememberMe = rememberMe,
        email = null,
        authToken = null,
        provider = AuthenticationProvider.TRIAL,
        androidId = androidId,
        languageCode = currentLanguageCode.get(),
        trial = isTrial,
        freeAccount = isFreeAccount,
        neptuns = neptuns,
        googleAccount = false,
        loginHint = authToken
    )

    /**
     * Logs out of the process-wide Facebook LoginManager and releases dktIdentityProvider. Google
     * credentials are cleared separately through signOutOfGoogle.
     */
    override fun clearSession(activity: Activity) {
        LoginManager.getInstance().logOut()
        dktIdentityProvider.dispose()
    }

    /**
     * Adds the constructor's androidId, so callers such as onGoogleLoginResult supply only
     * request-specific values.
     */
    internal fun createAuthRequest(
        rememberMe: Boolean,
        email: String?,
        authToken: String?,
        provider: AuthenticationProvider,
        languageCode: String,
        trial: Boolean,
        freeAccount: Boolean,
        neptuns: Boolean,
        googleAccount: Boolean,
        loginHint: String?
    ) = userRepository.login(
        rememberMe = rememberMe,
        email = email,
        authToken = authToken,
        provider = provider,
        androidId = androidId,
        languageCode = languageCode,
        trial = trial,
        freeAccount = freeAccount,
        neptuns = neptuns,
        googleAccount = googleAccount,
        loginHint = loginHint
    )
}
