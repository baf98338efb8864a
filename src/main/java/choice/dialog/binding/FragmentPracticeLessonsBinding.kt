package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import base.BaseView
import com.belriria.student.BR

/**
 * Binding of fragment_practice_lessons. Slots: 0 the root, 1 the lessons.
 *
 * `viewModel` is typed with the practice lessons view model's compiling supertype until H8.PracticeLessonsView
 * builds; the layout reads nothing of it.
 */
class FragmentPracticeLessonsBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 2) {
    @JvmField
    val recyclerView = bindings[1] as RecyclerView

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: BaseView? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as BaseView?
            else -> return false
        }
        return true
    }
}
