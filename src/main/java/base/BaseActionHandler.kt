package base

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.belriria.student.R
import com.google.android.material.snackbar.Snackbar

/**
 * Carries out [action] for a screen of this activity that navigates with [navController] (none for
 * the activity itself). An error shows as a message with its retry; the other actions are ignored.
 */
fun FragmentActivity.handleBaseAction(action: BaseAction, navController: NavController?) {
    when (action) {
        is BaseAction.Error -> {
            val message = Snackbar.make(findViewById(android.R.id.content), R.string.base_error_message, Snackbar.LENGTH_LONG)
            action.retry?.let { retry -> message.setAction(R.string.base_error_retry) { retry() } }
            message.show()
        }
        is BaseAction.Navigate -> navController?.navigate(action.directions)
        BaseAction.NavigateBack -> if (navController?.popBackStack() != true) finish()
        is BaseAction.WithActivity -> action.block(this)
        else -> Unit
    }
}
