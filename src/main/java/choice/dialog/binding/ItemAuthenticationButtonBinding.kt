/*
 * Labels a sign-in button row from an AuthButton. The root itself is the Button, so the binding
 * declares no extra slots.
 */
package choice.dialog.binding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import thirdpartylogin.AuthButton

/** Binding of item_authentication_button, a sign-in button row (the root) showing `item`. */
class ItemAuthenticationButtonBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 0) {

    // Bits: 0x1 item, 0x2 full rebind.
    var item: AuthButton? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // A value that is not an AuthButton throws ClassCastException.
            BR.item -> item = variable as AuthButton?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // Without an item the label stays as it is. Otherwise it is reset from type.labelRes on
        // every pass, whatever the dirty bits.
        val item = item ?: return
        (root as Button).setText(item.type.labelRes)
    }
}
