package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel

/**
 * Binding of item_chatbot_help_placeholder, the row the help list shows while it has no entries. It
 * holds the chatbot view model for the layout.
 */
class ItemChatbotHelpPlaceholderBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : VariableBinding(component, view, 0, 0x2L) {

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ChatbotViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 1, null, null)
    )

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ChatbotViewModel?
            else -> return false
        }
        return true
    }
}
