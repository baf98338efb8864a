package t7

import android.app.Activity
import android.content.Intent
import base.BaseAction
import base.BaseView
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.model.user.AuthenticationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import login.AuthSource
import login.LoginAction

/** The view model ShopActivity shares with its screens: where the shop was opened from, and sign-in. */
interface ShopViewModel : BaseView {
    fun initialize(mode: ShopActivityMode)

    fun mode(): StateFlow<ShopActivityMode>

    /** Actions for the activity: errors to show. */
    fun events(): Flow<BaseAction>

    /** Each value closes the shop. */
    fun closeEvents(): Flow<Unit>

    /** Sign-in steps that need the activity: each login request is answered with [startExternalLogin]. */
    fun loginActions(): Flow<LoginAction>

    /** The user chose [provider] to sign in with. */
    fun onAuthButtonClicked(provider: AuthenticationProvider)

    /** Starts the login of the chosen provider, which needs [activity]. */
    fun startExternalLogin(activity: Activity)

    /** A provider's login answered through [activity]'s result. */
    fun handleActivityResult(source: AuthSource, activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
