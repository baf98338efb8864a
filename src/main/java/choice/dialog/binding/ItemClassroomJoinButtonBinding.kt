package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.google.android.material.button.MaterialButton

/** Binding of item_classroom_join_button. Slots: 0 the root, 1 the button, which calls `onClick`. */
class ItemClassroomJoinButtonBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : VariableBinding(component, view, 0, 0x2L) {
    private val button = bindings[1] as MaterialButton

    // Bits: 0x1 onClick, 0x2 full rebind.
    var onClick: View.OnClickListener? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.onClick)
        }

    init {
        (bindings[0] as View).setTag(null)
        button.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 2, null, null)
    )

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.onClick -> onClick = variable as View.OnClickListener?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x3L) != 0L) {
            button.setOnClickListener(onClick)
        }
    }
}
