/*
 * Runs one of seven actions for a single-argument callback, picked by the type code fixed at
 * construction. Each branch casts the incoming value and the stored target to the types it
 * expects, then forwards to a view model, an event channel listener or a card animation. A target
 * or argument that does not match the type fails with a ClassCastException when the callback runs,
 * not when it is built. Every branch returns Unit.
 */
package app.feature.containers

import android.animation.AnimatorListenerAdapter
import android.view.animation.DecelerateInterpolator
import base.BaseViewModel
import app.chatbot.UpdateChatbotTutorialLambda
import app.dashboard.ErrorHandlerLambda
import app.dashboard.LearningSessionViewModel
import app.dashboard.learn.SyncTimerLambda
import app.lesson.LessonSharedViewModel
import app.lesson.StartTimerLambda
import com.google.android.material.card.MaterialCardView
import com.belriria.student.R
import com.belriria.student.feature.billing.pro_welcome.ProWelcomeFragment
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import db.DbCallback
import settings.SettingsEvent
import settings.SettingsViewModel

/** Single-argument callback whose action is selected by [type]. */
class ActionLambda(
    val target: Any?,
    val type: Int
) : (Any?) -> Any? {

    /**
     * Any type outside 0 to 6 falls to the last branch, which treats the target as the pro welcome
     * fragment and the argument as a Choice.
     */
    override fun invoke(output: Any?): Any? {
        when (type) {
            0 -> {
                val choice = output as Choice
                val fragment = target as LessonItemContainerFragment
                // STAY_IN_LESSON gets an extra onStayInLesson call first. Every choice, that one
                // included, then reaches onExitDialogChoice.
                if (choice == Choice.STAY_IN_LESSON) {
                    fragment.sharedViewModel.onStayInLesson()
                }
                fragment.sharedViewModel.onExitDialogChoice(choice)
            }
            1 -> {
                val eventChannelListener = output as BaseViewModel.EventChannelListener
                eventChannelListener.launch(
                    "getExpressions",
                    ErrorHandlerLambda(target as LearningSessionViewModel, null)
                )
            }
            2 -> {
                val eventChannelListener = output as BaseViewModel.EventChannelListener
                // The group is set before launch so that the syncTimer job is placed in
                // learnFragmentGroup. The other launching branches set no group.
                eventChannelListener.setGroup("learnFragmentGroup")
                eventChannelListener.launch("syncTimer", SyncTimerLambda(target as LearnViewModelImpl, null))
            }
            3 -> {
                val eventChannelListener = output as BaseViewModel.EventChannelListener
                // Unlike the other handler lambdas here, UpdateChatbotTutorialLambda takes the
                // view model as its second argument, with null first.
                eventChannelListener.launch(
                    "updateChatbotTutorialFinished",
                    UpdateChatbotTutorialLambda(null, target as ChatbotViewModelImpl)
                )
            }
            4 -> {
                // Every database event leads to the same Refresh offer, and the event's fields
                // play no part.
                val event = output as DbCallback.Event
                (target as SettingsViewModel).getEvents().offer(SettingsEvent.Refresh)
            }
            5 -> {
                val animatorListener = output as AnimatorListenerAdapter
                val cardView = target as MaterialCardView
                // Animates the card to translationY 0 and alpha 1. The duration comes from the
                // pillAnimProgressBarDuration integer resource, and the passed listener receives
                // the animation callbacks.
                cardView.animate().translationY(0f).alpha(1f).setInterpolator(DecelerateInterpolator())
                    .setDuration(cardView.resources.getInteger(R.integer.pillAnimProgressBarDuration).toLong())
                    .setListener(animatorListener).start()
            }
            6 -> {
                val eventChannelListener = output as BaseViewModel.EventChannelListener
                eventChannelListener.launch("startTimer", StartTimerLambda(target as LessonSharedViewModel, null))
            }
            else -> {
                val choice = output as Choice
                val fragment = target as ProWelcomeFragment
                // The choice is matched by ordinal, so reordering Choice's constants changes which
                // action runs. Ordinals other than 2, 3 and 10 do nothing.
                when (choice.ordinal) {
                    3 -> fragment.viewModel.login()
                    10 -> fragment.viewModel.startLearning()
                    2 -> {
                        // External login needs the host activity, and requireActivity throws if
                        // the fragment is not attached.
                        val activity = fragment.requireActivity()
                        fragment.sharedViewModel.startExternalLogin(activity)
                    }
                    else -> {}
                }
            }
        }
        return Unit
    }
}
