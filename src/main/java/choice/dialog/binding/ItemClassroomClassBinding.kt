/*
 * Fills a classroom class row from its item. Setting item marks bit 0x1, and applyBindings then
 * writes the class's name, its teacher's name and its assignment status into slots 2 to 4. The
 * included join button's binding is exposed so its click can be wired separately.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.classroom.classlist.AssignmentStatus
import app.classroom.classlist.assignmentStatus
import com.belriria.student.BR
import com.belriria.student.R
import com.belriria.student.feature.classroom.class_list.ClassroomClassListItem

/**
 * Binding of item_classroom_class. Slots: 0 the root, 1 the join button, 2 the class's name, 3 its teacher, 4 its
 * open assignments, shown as their status while there are any.
 */
class ItemClassroomClassBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 5, sIncludes) {
    @JvmField
    val includedButton = bindings[1] as ItemClassroomJoinButtonBinding
    private val name = bindings[2] as TextView
    private val teacher = bindings[3] as TextView
    private val status = bindings[4] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: ClassroomClassListItem.ClassItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // A null value is accepted, but any other type throws ClassCastException; unknown ids
            // return false so the caller knows the variable was not taken.
            BR.item -> item = variable as ClassroomClassListItem.ClassItem?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // Mask 0x3 covers both the item bit and the full-rebind bit, so either one refreshes the
        // texts.
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null item or class leaves every text null and passes null to assignmentStatus.
            val classroomClass = item?.classroomClass
            name.text = classroomClass?.name
            teacher.text = classroomClass?.teacher?.name
            // takeIf drops counts of zero or less, so 3 open assignments gives AssignmentsDue(3),
            // while 0 passes null.
            status.assignmentStatus(classroomClass?.openAssignments?.takeIf { it > 0 }?.let { AssignmentStatus.AssignmentsDue(it) })
        }
    }

    companion object {
        /**
         * Maps slot 1 of layout 0 to the item_classroom_join_button include, which is why
         * bindings[1] casts to a binding rather than a view.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(0, arrayOf("item_classroom_join_button"), intArrayOf(1), intArrayOf(R.layout.item_classroom_join_button))
        }
    }
}
