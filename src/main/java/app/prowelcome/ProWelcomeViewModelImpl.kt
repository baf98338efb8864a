package app.prowelcome

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import base.BaseAction
import base.BaseViewModel
import channel.actionChannel
import com.belriria.student.R
import com.belriria.student.feature.billing.parent.ShopActivityMode
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.choice_dialog.DialogAction
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.UserRepository
import w7.ProWelcomeViewModel

/**
 * The welcome of a new pro user. An anonymous user is offered to sign in with a provider, which the shop's shared view
 * model carries out; starting to learn closes the shop, once a user whose notifications are off was asked to turn them on.
 */
class ProWelcomeViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val sdkInt: Int,
    eventBus: EventBus,
    private val notificationManager: NotificationManagerCompat,
) : BaseViewModel(crashlytics, userRepository), ProWelcomeViewModel {

    private var mode = ShopActivityMode.DASHBOARD
    private val navigation = actionChannel<Unit>(this)
    private var notificationsAsked = false
    private val anonymous = MutableStateFlow(false)
    override val signInOffered: StateFlow<Boolean> = anonymous.asStateFlow()
    override val baseEvents: Flow<BaseAction> = baseActions

    init {
        viewModelScope.launch { anonymous.value = userRepository.getUser().isAnonymous }
    }

    override fun setMode(mode: ShopActivityMode) {
        this.mode = mode
    }

    override fun login() {
        baseActions.send(BaseAction.Navigate(R.id.thirdPartyLoginFragment, bundleOf("type" to ThirdPartyLoginType.Welcome)))
    }

    /** The user chose to sign in to the provider's other profile. */
    override fun onChangeB2cProfileConfirmed() = login()

    /** The user keeps the profile: the welcome stays. */
    override fun onChangeB2cProfileCancelled() = Unit

    override fun onThirdPartyLoginSkipped() = startLearning()

    override fun onPushNotificationsDismissed() = startLearning()

    override fun startLearning() {
        // From Android 13 on, an app's notifications are off until the user allows them.
        if (sdkInt >= 33 && !notificationsAsked && !notificationManager.areNotificationsEnabled()) {
            notificationsAsked = true
            baseActions.send(BaseAction.Navigate(R.id.choiceFragment, bundleOf("args" to NOTIFICATIONS_CHOICE)))
        } else {
            navigation.send(Unit)
        }
    }

    override fun navigationEvents(): Flow<Unit> = navigation

    private companion object {
        val NOTIFICATIONS_CHOICE = ChoiceType(
            title = R.string.pro_welcome_notifications_title,
            primaryButtonLabel = R.string.pro_welcome_notifications_turn_on,
            secondaryButtonLabel = R.string.pro_welcome_notifications_not_now,
            descriptionRes = R.string.pro_welcome_notifications_text,
            primaryAction = DialogAction.NavigateToAppNotificationSettings,
            secondaryAction = DialogAction.SendResultAndDismiss(Choice.DISMISS_PUSH_NOTIFICATIONS),
        )
    }
}
