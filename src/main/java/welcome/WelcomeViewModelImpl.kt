/*
 * The welcome screen's view model: it exposes the current language code as fixed state and
 * forwards demo-classroom clicks as one-off events.
 */
package welcome

import analytics.Analytics
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import user.UserRepository

class WelcomeViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    analytics: Analytics,
    currentLanguageCode: Provider<String>,
) : BaseViewModel(crashlytics, userRepository), WelcomeViewModel {

    /**
     * The provider is read once, at construction; a later change of language does not update this
     * value.
     */
    override val uiState: StateFlow<String> = MutableStateFlow(currentLanguageCode.get()).asStateFlow()

    /**
     * With no replay, a click made while nothing collects is lost. The buffer holds one click
     * while a collector is busy, and a further click is dropped.
     */
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val events: SharedFlow<Unit> = _events.asSharedFlow()

    override fun onJoinDemoClassroomClick() {
        // The Boolean that tryEmit returns is ignored, so a dropped click goes unnoticed.
        _events.tryEmit(Unit)
    }
}
