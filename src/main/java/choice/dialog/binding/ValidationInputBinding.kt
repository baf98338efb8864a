package choice.dialog.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.binding.visibility
import com.belriria.student.BR

/**
 * Binding of validation_input. Slots: 0 the root, 1 the input, 2 the error line, 3 the info line; each line shows its
 * message and is hidden while the message is null.
 */
class ValidationInputBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x4L, 4) {
    @JvmField
    val input = bindings[1] as EditText
    private val errorText = bindings[2] as TextView
    private val infoText = bindings[3] as TextView

    // Bits: 0x1 errorMessage, 0x2 infoMessage, 0x4 full rebind.
    var errorMessage: String? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.errorMessage)
        }

    var infoMessage: String? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.infoMessage)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.errorMessage -> errorMessage = variable as String?
            BR.infoMessage -> infoMessage = variable as String?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x5L) != 0L) {
            errorText.text = errorMessage
            errorText.visibility(errorMessage != null)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            infoText.text = infoMessage
            infoText.visibility(infoMessage != null)
        }
    }
}
