/*
 * Shows an assignment group's header from an AssignmentItem.Header. It sets the title text and
 * passes the status to the assignmentStatus extension. Both are redrawn when item changes (0x1) or
 * on a full rebind (0x2).
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.classroom.classlist.assignmentStatus
import assignmentlist.AssignmentItem
import com.belriria.student.BR

/** Binding of item_assignment_group_header. Slots: 0 the root, 1 the assignment's title, 2 its status. */
class ItemAssignmentGroupHeaderBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    private val title = bindings[1] as TextView
    private val status = bindings[2] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: AssignmentItem.Header? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // A value that is not a Header throws ClassCastException.
            BR.item -> item = variable as AssignmentItem.Header?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null item passes null to both the title and assignmentStatus.
            title.text = item?.title
            status.assignmentStatus(item?.status)
        }
    }
}
