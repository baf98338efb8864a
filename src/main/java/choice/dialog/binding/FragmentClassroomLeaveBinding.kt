package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/** Binding of fragment_classroom_leave. Slots: 0 the root, 1 the title, 2 leave, 3 stay. */
class FragmentClassroomLeaveBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField
    val title = bindings[1] as TextView
    @JvmField
    val leaveButton = bindings[2] as Button
    @JvmField
    val cancelButton = bindings[3] as Button
}
