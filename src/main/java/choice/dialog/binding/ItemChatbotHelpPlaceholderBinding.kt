package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel

/**
 * Binding of item_chatbot_help_placeholder, the row the help list shows while it has no entries. It
 * holds the chatbot view model for the layout.
 */
class ItemChatbotHelpPlaceholderBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {
    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ChatbotViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ChatbotViewModel?
            else -> return false
        }
        return true
    }
}
