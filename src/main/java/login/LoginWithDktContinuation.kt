/*
 * Starts DKT authorization for the activity, then emits Unit once authorize returns.
 */
package login

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.loginWithDkt(authenticator: AuthenticatorImpl, activity: Activity, email: String?) {
    authenticator.dktIdentityProvider.authorize(activity, email)
    emit(Unit)
}
