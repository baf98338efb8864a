/*
 * Fetches a token for an email and turns the outcome into navigation actions on the view model's
 * action channel. The token flow hides the loading indicator when collection starts and routes
 * errors through the error handler. It registers a retry handler under fetchToken. Each emitted
 * token is sent, together with the email, as a login navigation action.
 */
package login

import androidx.lifecycle.viewModelScope
import com.belriria.student.network.error.BelririaApiError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PublicAdministrationLoginCoroutine(
    private val viewModel: AuthViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        val source = viewModel.authenticator.fetchToken(email)
        viewModel.withErrorHandling(
            source.onStart(PublicAdministrationLoginSuccessHandler(viewModel)::invoke),
            {
                onError(PublicAdministrationLoginErrorHandler(viewModel)::invoke)
                retry("fetchToken", PublicAdministrationLoginRetryHandler(viewModel, email)::invoke)
            }
        ).collectLatest(PublicAdministrationLoginResultHandler(viewModel, email)::invoke)
    }

    class PublicAdministrationLoginSuccessHandler(private val viewModel: AuthViewModel) {
        suspend operator fun invoke(collector: FlowCollector<*>) {
            viewModel.hideLoadingIndicator()
        }
    }

    class PublicAdministrationLoginErrorHandler(private val viewModel: AuthViewModel) {
        suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable): Boolean {
            val shouldShowError: Boolean
            // Only an BelririaApiError with status 200 or 204 takes the navigation branch and
            // returns false. Every other error returns true. Both branches show the error.
            shouldShowError = if (error !is BelririaApiError || !listOf(
                    200,
                    204
                ).contains(error.statusCode)
            ) {
                viewModel.showError(error)
                true
            } else {
                // The !! throws if publicAdministrationLoginAction is null. trySend does not
                // suspend, and its result is ignored, so a rejected action is silently lost.
                viewModel.authActionChannel.trySend(
                    LoginAction.NavigateToPublicAdministrationError(viewModel.publicAdministrationLoginAction!!.path, error)
                )
                viewModel.showError(error)
                false
            }
            // Example: a BelririaApiError with statusCode 204 sends the navigation action and
            // returns false. A 500, or any non-API exception, returns true.
            return shouldShowError
        }
    }

    class PublicAdministrationLoginRetryHandler(
        private val viewModel: AuthViewModel,
        private val email: String
    ) {
        suspend operator fun invoke(error: Throwable) {
            // A retry launches a new coroutine object with the same email in viewModelScope, so
            // that attempt runs on its own rather than inside this handler.
            viewModel.viewModelScope.launch {
                PublicAdministrationLoginCoroutine(viewModel, email).invoke()
            }
        }
    }

    class PublicAdministrationLoginResultHandler(
        private val viewModel: AuthViewModel,
        private val email: String
    ) {
        /**
         * result is the fetched token string, paired with the email in the navigation action.
         */
        suspend operator fun invoke(result: String) {
            viewModel.authActionChannel.trySend(
                LoginAction.NavigateToPublicAdministrationLogin(email, result)
            )
        }
    }
}
