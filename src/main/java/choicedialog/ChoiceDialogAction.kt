package choicedialog

import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.architecture.base.BaseFragment

/** The answer of a choice dialog whose buttons hand back an id of their own (DialogAction.SendChoiceIdAndDismiss). */
sealed class ChoiceDialogAction {
    data class Choice(val choiceId: String) : ChoiceDialogAction()

    data object Dismiss : ChoiceDialogAction()
}

/** Listens under its own request key, so a screen keeps this listener beside the one for [com.belriria.student.feature.choice_dialog.Choice]s. */
inline fun BaseFragment.setChoiceResultListener(crossinline listener: (ChoiceDialogAction) -> Unit) {
    setFragmentResultListener("CHOICE_ID_REQUEST_KEY") { _, bundle ->
        listener(bundle.getString("CHOICE_ID")?.let { ChoiceDialogAction.Choice(it) } ?: ChoiceDialogAction.Dismiss)
    }
}
