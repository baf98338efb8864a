package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.classroom.join.ClassroomJoinViewModel
import com.belriria.student.BR
import com.belriria.student.R

/**
 * Binding of fragment_classroom_join. Slots: 0 the root, 1 the description, 2 the code input, 3 the class a deep link points at (probably item_classroom_class).
 */
class FragmentClassroomJoinBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 4, sIncludes) {
    @JvmField
    val descriptionText = bindings[1] as TextView
    @JvmField
    val codeInput = bindings[2] as ValidationInputBinding
    @JvmField
    val deepLinkContent = bindings[3] as ItemClassroomClassBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ClassroomJoinViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ClassroomJoinViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0, arrayOf("validation_input", "item_classroom_class"), intArrayOf(2, 3), intArrayOf(R.layout.validation_input, R.layout.item_classroom_class))
        }
    }
}
