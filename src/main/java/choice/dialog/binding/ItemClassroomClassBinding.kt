package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.R

/** Binding of item_classroom_class. Slots: 0 the root, 1 the join button. */
class ItemClassroomClassBinding(component: DataBindingComponent?, view: View) :
    PlainBinding(component, view, 2, sIncludes) {
    @JvmField
    val includedButton = bindings[1] as ItemClassroomJoinButtonBinding

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("item_classroom_join_button"), intArrayOf(1), intArrayOf(R.layout.item_classroom_join_button))
        }
    }
}
