/*
 * Shows a classroom menu entry's title. The item carries a string resource id, which applyBindings
 * resolves through the root's context whenever the item or full-rebind bit is dirty.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import classroom.menu.ClassroomMenuItem
import com.belriria.student.BR

/** Binding of item_classroom_menu. Slots: 0 the root, 1 the entry's title. */
class ItemClassroomMenuBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 2) {
    private val title = bindings[1] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: ClassroomMenuItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as ClassroomMenuItem?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x3L) != 0L) {
            // With no item the title is set to null, so it does not keep the previous entry's
            // text.
            title.text = item?.let { root.context.getString(it.titleRes) }
        }
    }
}
