package choice.dialog.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel

/**
 * Binding of user_input_view, the chatbot's input bar. Slots: 0 the root, 1 the row of special
 * characters, 2 the text input, 3 the record button.
 */
class UserInputViewBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 4) {
    @JvmField val specialCharacters = bindings[1] as RecyclerView
    @JvmField val textInput = bindings[2] as EditText
    @JvmField val recordButton = bindings[3] as ImageButton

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
