package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import expressionlist.ExpressionListViewModelContract

/**
 * Binding of activity_expression_list: the root only, which holds the nav host the activity finds
 * by id. `viewModel` is held for the layout; no view shows it.
 */
class ActivityExpressionListBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {
    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ExpressionListViewModelContract? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ExpressionListViewModelContract?
            else -> return false
        }
        return true
    }
}
