package app.choicedialog

import androidx.fragment.app.FragmentActivity
import actions.ActionsProvider
import base.BaseAction
import base.BaseView
import channel.ActionChannel
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.choice_dialog.DialogAction
import kotlinx.coroutines.flow.StateFlow

interface ChoiceFragmentView : BaseView, ActionsProvider<DialogAction> {

    /**
     * Both getters return a StateFlow, so a new collector gets the current value at once.
     */
    fun observeChoiceType(): StateFlow<ChoiceType>

    fun setChoiceType(type: ChoiceType)

    fun showMessage(message: String)

    fun attachToActivity(context: FragmentActivity)

    fun dismiss()

    fun hideKeyboard()

    fun observeEvents(): StateFlow<LoadingState>

    /** What the sheet carries out for its view model: messages, errors with their retry. */
    val baseActions: ActionChannel<BaseAction>

    fun hideLoading()

    fun onResume()

    fun onPrimaryButtonClicked()

    fun onSecondaryButtonClicked()

    /** A link of the HTML description was tapped. */
    fun onLinkClicked(url: String)
}
