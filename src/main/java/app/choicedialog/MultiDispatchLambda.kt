/*
 * Adapts a plain one-argument callback to view models, fragments and stores, choosing a branch by
 * the selector fixed at construction. Selectors 5, 7 and 9 return a computed value: a copied
 * state, a mapped item or a reduced event. The other branches return Unit. Selectors 1 and 3 start
 * coroutines in the target's viewModelScope. Several branches register named retries on an
 * EventChannelListener.
 */
package app.choicedialog

import androidx.lifecycle.viewModelScope
import appevents.AppEvent
import assignments.AssignmentsUpdate
import assignments.AssignmentsViewModel
import base.BaseViewModel
import billing.BillingViewModelImpl
import billing.ProductsRetry
import chatbot.ChatbotMode
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import dashboard.DashboardViewModelImpl
import flashcard.FlashCardTooltipRetry
import flashcard.FlashCardViewModelImpl
import home.HomeErrorHandler
import home.HomeViewModelImpl
import home.NotificationsRetry
import kotlinx.coroutines.launch
import learn.LearnReload
import lessonflow.LessonFlowController
import lessonstate.LessonEvent
import mapping.ItemMapper
import subscription.SubscriptionState
import userdata.UserStore

// Runs one of several small callbacks, picked by [selector], against [target].
class MultiDispatchLambda(
    private val target: Any,
    private val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Any selector outside 0..9 falls through to the else branch, which registers the
     * "getProducts" retry.
     */
    override operator fun invoke(p: Any?): Any? = when (selector) {
        // The nested PauseTimerErrorHandler retries by launching PauseTimerSuspend again in the
        // view model's scope.
        0 -> {
            (p as BaseViewModel.EventChannelListener).retry("pauseTimer", PauseTimerSuspend.PauseTimerErrorHandler(target as ChoiceViewModelImpl))
            Unit
        }
        1 -> {
            // The star-projected cast only checks that p is a Flow. The element type is not
            // checked here.
            val value = p as kotlinx.coroutines.flow.Flow<*>
            val viewModel = target as AssignmentsViewModel
            // The update is launched in viewModelScope, so it is cancelled together with that
            // scope.
            viewModel.viewModelScope.launch(block = AssignmentsUpdate(viewModel, value))
            Unit
        }
        2 -> {
            p as AppEvent.BadgesChanged
            (target as DashboardViewModelImpl).updateBadges()
            Unit
        }
        3 -> {
            p as AppEvent.LearnChanged
            val viewModel = target as LearnViewModelImpl
            // Lesson progress is cancelled first, and only then is the reload launched.
            viewModel.cancelLessonProgress()
            viewModel.viewModelScope.launch(block = LearnReload(viewModel))
            Unit
        }
        4 -> {
            val choice = p as Choice
            val fragment = target as ChatbotFragment
            // stayInLesson runs only for STAY_IN_LESSON outside tutorial mode, while
            // onChoiceSelected runs for every choice. For example, STAY_IN_LESSON in TUTORIAL mode
            // reaches only onChoiceSelected.
            if (choice == Choice.STAY_IN_LESSON && fragment.viewModel.mode.value != ChatbotMode.TUTORIAL) {
                fragment.sharedViewModel.stayInLesson()
            }
            fragment.sharedViewModel.onChoiceSelected(choice)
            Unit
        }
        // Returns a copy of the state whose subscription comes from the store's current user, with
        // all other fields unchanged.
        5 -> (p as SubscriptionState).copy(subscription = (target as UserStore).state.user.subscription)
        6 -> {
            val listener = p as BaseViewModel.EventChannelListener
            val viewModel = target as HomeViewModelImpl
            // Registers the notifications retry and the home error handler on the same listener.
            listener.retry("getNotifications", NotificationsRetry(viewModel))
            listener.onError(HomeErrorHandler(viewModel))
            Unit
        }
        7 -> (target as ItemMapper).map(p as g4.a_2)
        8 -> {
            (p as BaseViewModel.EventChannelListener).retry("updateFlashCardLikeTooltipShownUserSetting", FlashCardTooltipRetry(target as FlashCardViewModelImpl))
            Unit
        }
        // Returns the controller's result for the update event instead of Unit.
        9 -> (target as LessonFlowController).reduce(p as LessonEvent.Update)
        else -> {
            (p as BaseViewModel.EventChannelListener).retry("getProducts", ProductsRetry(target as BillingViewModelImpl))
            Unit
        }
    }
}
