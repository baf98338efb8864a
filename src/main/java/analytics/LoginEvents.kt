/*
 * Analytics events for sign-in: a login tagged with its provider, and a DKT login.
 */
package analytics

sealed interface LoginEvents : AnalyticsEvent {
    data class Login(val method: LoginMethod) : LoginEvents {
        enum class LoginMethod { FACEBOOK, GOOGLE }
    }

    data object DktLogin : LoginEvents
}
