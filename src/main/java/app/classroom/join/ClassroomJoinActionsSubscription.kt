/*
 * Carries out each action the view model emits. Close pops the fragment off the navigation back
 * stack, HideKeyboard hides the keyboard for the code field, and NavigateToWebView opens the given
 * URL in a web view from the host activity.
 */
package app.classroom.join

import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import navigation.WebNavigator

internal suspend fun ClassroomJoinFragment.collectActions() {
    viewModel.actions().collect { action ->
        when (action) {
            is ClassroomJoinAction.Close -> {
                findNavController().popBackStack()
            }
            is ClassroomJoinAction.HideKeyboard -> {
                keyboardManager.hideKeyboard(binding.codeInput.input)
            }
            is ClassroomJoinAction.NavigateToWebView -> {
                WebNavigator.openWebView(requireActivity(), action.url, null)
            }
        }
    }
}
