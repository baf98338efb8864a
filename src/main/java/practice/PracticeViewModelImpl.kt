/*
 * Implements the practice view model and hands scheduling to the injected TaskScheduler, except
 * for observeUpdates, which is replaced by a timer-visibility flow. That flow combines the current
 * child screen's overlay permission with the user stream. It reports UNINITIALIZED until both have
 * produced a non-null value. Opening the shop is sent as a one-off action through the action
 * channel.
 */
package practice

import channel.ActionChannel
import events.createActionChannel
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import app.clock.TaskScheduler
import app.clock.Update
import user.UserRepository

class PracticeViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    learningTimer: TaskScheduler,
) : BaseViewModel(crashlytics, userRepository), PracticeViewModel,
    TaskScheduler by learningTimer {

    override val actions: ActionChannel<PracticeAction> = createActionChannel(this)

    /**
     * Starts as null, so no visibility is worked out until a child screen has reported.
     */
    private val canCurrentChildShowOverlayView: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    // Hidden for pro users; otherwise shown only while the current child screen allows the overlay
    private val timerVisibility: StateFlow<Update> =
        combine(
            canCurrentChildShowOverlayView.filterNotNull(),
            userRepository.observeUser(100L).filterNotNull(),
        ) { canShowOverlay, user ->
            when{
                // Pro status hides the timer whatever the overlay flag says.
                user.isPro -> Update.HIDE
                canShowOverlay -> Update.SHOW
                else -> Update.HIDE
            }
        }.stateIn(viewModelScope, sharingStarted(), Update.UNINITIALIZED)
    override fun observeUpdates(): StateFlow<Update> = timerVisibility

    override fun setCanShowOverlay(canShowOverlayView: Boolean) {
        canCurrentChildShowOverlayView.value = canShowOverlayView
    }

    override fun navigateToShop() {
        actions.send(PracticeAction.NavigateToShop)
    }

}
