/*
 * Backs the debug home page. It mirrors the signed-in user's id into a state flow, and copies that
 * id to the clipboard with a confirmation message. It also switches the app language through the
 * locale controller and opens the debug lessons page through baseActions.
 */
package debughome

import androidx.lifecycle.viewModelScope
import base.BaseAction
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import clipboard.ClipboardManagerWrapper
import com.belriria.student.R
import com.belriria.student.model.core.LanguageRes
import crashlytics.CrashlyticsLogger
import flavor.Flavor
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import locale.OnboardingNavigator
import user.UserRepository

class DebugHomeViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val appLocaleController: OnboardingNavigator,
    override val flavor: Flavor,
    private val clipboard: ClipboardManagerWrapper,
) : BaseViewModel(crashlytics, userRepository), DebugHomeViewModel {

    override val userId: StateFlow<Long?> = userRepository.observeUser(100L).map { it?.id }
        .stateIn(viewModelScope, sharingStarted, null)

    override val messages: ActionChannel<Int> = actionChannel(this)

    override fun onCopyUserIdClicked() {
        // With no id known yet, it returns before touching the clipboard or sending a message.
        val id = userId.value ?: return
        clipboard.copy(id.toString())
        messages.send(R.string.debug_user_id_copied)
    }

    override fun onLanguageSelected(language: LanguageRes) {
        appLocaleController.setLanguage(language.code)
    }

    override fun onExerciseTypesClicked() {
        baseActions.send(BaseAction.Navigate(R.id.debugLessonsFragment))
    }
}
