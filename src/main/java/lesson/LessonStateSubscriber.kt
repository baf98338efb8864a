/*
 * Runs with a coroutine scope and launches collectors on the lesson view model's flows, returning
 * as soon as they are launched. The collectors live as long as the scope. The class holds the one
 * dialog now shown, so that each new dialog state replaces it.
 */
package lesson

import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import app.dialog.DialogState
import app.dialog.content.DialogContent
import base.BaseViewModel
import base.handleBaseAction
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the lesson's state on the lesson screen: its title in the toolbar, the lesson dialog, and
 * the errors and other base actions of the lesson's view model.
 */
class LessonStateSubscriber(private val activity: LessonActivity) : suspend (CoroutineScope) -> Unit {
    private var dialog: AlertDialog? = null

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // A null lesson clears the toolbar title.
        scope.launch { viewModel.actions.collect { lesson -> activity.binding.toolbar.title = lesson?.title } }
        scope.launch { viewModel.dialogs.collect(::showDialog) }
        (viewModel as? BaseViewModel)?.let { baseViewModel ->
            scope.launch {
                // Only a BaseViewModel has base actions, and the navigation controller is looked
                // up again for each action.
                baseViewModel.baseActions.collect {
                    activity.handleBaseAction(it, activity.findNavController(R.id.fragment_container_view))
                }
            }
        }
    }

    private fun showDialog(state: DialogState<DialogContent>) {
        // Unhooking the listener first keeps the replaced dialog's dismissal from sending Hidden
        // back to the view model.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        // Any state other than Shown leaves no dialog.
        dialog = (state as? DialogState.Shown)?.let { shown ->
            AlertDialog.Builder(activity)
                .setTitle(shown.content.title)
                .setMessage(shown.content.message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { activity.viewModel.showDialog(DialogState.Hidden) }
                .show()
        }
    }
}
