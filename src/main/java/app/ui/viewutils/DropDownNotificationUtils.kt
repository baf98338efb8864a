/*
 * Plays the drop-down notification show or hide animation on the given container each time the
 * view model emits a new notification state, from a coroutine started through the fragment's
 * launch extension.
 */
package app.ui.viewutils

import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.ActivityTracker
import app.chatbot.DropDownNotificationAnimations
import com.belriria.student.architecture.base.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import coroutines.launch
import notification.DropDownNotificationProvidedViewModel
import notification.DropDownNotificationState

fun BaseFragment.subscribeToDropDownNotificationActions(
    viewModel: DropDownNotificationProvidedViewModel,
    notificationHudContainer: ConstraintLayout,
    animationRunner: ActivityTracker
) {
    launch {
        // collectLatest cancels a still-running handler when a newer state arrives, so only the
        // newest state's animation call is kept.
        viewModel.notificationStates.collectLatest {
            when (it) {
                is DropDownNotificationState.Shown -> DropDownNotificationAnimations.show(
                    notificationHudContainer,
                    animationRunner
                )

                is DropDownNotificationState.Hidden -> DropDownNotificationAnimations.hide(
                    notificationHudContainer,
                    animationRunner
                )
            }
        }
    }
}
