/*
 * Holds a click listener for the join button. The button only receives it in applyBindings, once
 * the onClick or full-rebind bit is dirty, so setting onClick alone does not touch the view.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.google.android.material.button.MaterialButton

/** Binding of item_classroom_join_button. Slots: 0 the root, 1 the button, which calls `onClick`. */
class ItemClassroomJoinButtonBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 2) {
    private val button = bindings[1] as MaterialButton

    // Bits: 0x1 onClick, 0x2 full rebind.
    var onClick: View.OnClickListener? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.onClick)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.onClick -> onClick = variable as View.OnClickListener?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // A null onClick is passed on as null, which clears any listener the button had.
        if ((dirtyFlags and 0x3L) != 0L) {
            button.setOnClickListener(onClick)
        }
    }
}
