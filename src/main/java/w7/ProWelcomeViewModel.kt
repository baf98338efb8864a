package w7

import base.BaseAction
import base.BaseView
import com.belriria.student.feature.billing.parent.ShopActivityMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the pro-welcome screen asks of its view model. */
interface ProWelcomeViewModel : BaseView {
    /** Whether the user is offered to sign in with a provider, which an anonymous user needs to keep Pro. */
    val signInOffered: StateFlow<Boolean>

    val baseEvents: Flow<BaseAction>

    /** Where the shop was opened from. */
    fun setMode(mode: ShopActivityMode)

    fun onThirdPartyLoginSkipped()

    fun onChangeB2cProfileConfirmed()

    fun onChangeB2cProfileCancelled()

    fun onPushNotificationsDismissed()

    /** Opens the sign-in sheet of the providers. */
    fun login()

    fun startLearning()

    /** Emits when the screen is done and its activity should finish. */
    fun navigationEvents(): Flow<Unit>
}
