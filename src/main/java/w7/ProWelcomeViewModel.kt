package w7

import base.BaseView
import kotlinx.coroutines.flow.Flow

/** What the pro-welcome screen asks of its view model. */
interface ProWelcomeViewModel : BaseView {
    fun onThirdPartyLoginSkipped()

    fun onChangeB2cProfileConfirmed()

    fun onChangeB2cProfileCancelled()

    fun onPushNotificationsDismissed()

    fun login()

    fun startLearning()

    /** Emits when the screen is done and its activity should finish. */
    fun navigationEvents(): Flow<Unit>
}
