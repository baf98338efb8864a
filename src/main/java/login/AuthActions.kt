package login

import kotlinx.coroutines.flow.FlowCollector

/** The error handling of the sign-in jobs of [AuthViewModel]. */
object AuthActions {
    /** A failed sign-in hides the loading indicator and shows its error, as [AuthViewModel.handleAuthError] decides. */
    class PrepareAuth(private val viewModel: AuthViewModel) : suspend (FlowCollector<Any?>, Throwable) -> Boolean {
        override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable): Boolean =
            AuthViewModel.handleAuthError(viewModel, error)
    }

    /** Retrying a failed Google sign-in starts it again on [activity]. */
    class GoogleLoginStarted(
        private val viewModel: AuthViewModel,
        private val activity: android.app.Activity
    ) : suspend (Throwable) -> Unit {
        override suspend fun invoke(error: Throwable) = viewModel.startGoogleLogin(activity)
    }
}
