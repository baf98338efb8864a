package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.binding.visibility
import assignmentlist.AssignmentItem
import com.belriria.student.BR

/** Binding of item_assignment_tag, a lesson of an assignment. Slots: 0 the root, 1 its title, 2 the completed mark. */
class ItemAssignmentTagBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    private val title = bindings[1] as TextView
    private val completed = bindings[2] as View

    // Bits: 0x1 item, 0x2 full rebind.
    var item: AssignmentItem.Lesson? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as AssignmentItem.Lesson?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x3L) != 0L) {
            title.text = item?.title
            completed.visibility(item?.isCompleted == true)
        }
    }
}
