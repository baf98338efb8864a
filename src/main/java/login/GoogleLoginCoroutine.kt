/*
 * Signs in with a Google ID token. It reads the current login, trial and registration switches
 * from the view model, asks the authenticator for a user flow, wraps that flow with error and
 * retry handling, then collects it. The nested handler classes supply the start, error, retry and
 * result callbacks.
 */
package login

import android.app.Activity
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class GoogleLoginCoroutine(
    private val viewModel: AuthViewModel,
    private val activity: Activity,
    private val idTokenValue: String,
    private val rememberFlag: Boolean
) {
    suspend operator fun invoke() {
        // Each first() takes a single snapshot of its flag flow, so later changes to the switches
        // don't affect this attempt.
        val source = viewModel.authenticator.onGoogleLoginResult(
            viewModel.isSignUp,
            activity,
            idTokenValue,
            viewModel.loginEnabled.first(),
            viewModel.trialEnabled.first(),
            viewModel.registrationEnabled.first(),
            rememberFlag,
            viewModel.promotionCode
        )
        viewModel.withErrorHandling(
            source.onStart(GoogleLoginSuccessHandler(viewModel)::invoke),
            {
                onError(GoogleLoginErrorHandler(viewModel)::invoke)
                // The retry callback does not reuse the old token. It restarts the Google sign-in
                // on the activity.
                retry("onGoogleLoginStarted", GoogleLoginFailureHandler(viewModel, activity)::invoke)
            }
        ).collectLatest(GoogleLoginResultHandler(viewModel, rememberFlag)::invoke)
    }

    class GoogleLoginSuccessHandler(private val viewModel: AuthViewModel) {
        /**
         * onStart runs this before the source emits, so the loading indicator is hidden as soon as
         * collection begins.
         */
        suspend operator fun invoke(collector: FlowCollector<*>) {
            viewModel.hideLoadingIndicator()
        }
    }

    class GoogleLoginFailureHandler(
        private val viewModel: AuthViewModel,
        private val activity: Activity
    ) {
        suspend operator fun invoke(error: Throwable) {
            viewModel.startGoogleLogin(activity)
        }
    }

    class GoogleLoginErrorHandler(private val viewModel: AuthViewModel) {
        suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable): Boolean {
            return AuthViewModel.handleAuthError(viewModel, error)
        }
    }

    class GoogleLoginResultHandler(
        private val viewModel: AuthViewModel,
        private val rememberFlag: Boolean
    ) {
        /**
         * Clears any shown error before storing the remember choice and handing the user on.
         */
        suspend operator fun invoke(user: User) {
            viewModel.showError(null)
            viewModel.setRememberMe(rememberFlag)
            viewModel.onLoggedIn(user)
        }
    }
}
