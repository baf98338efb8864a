package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import base.BaseView
import com.belriria.student.BR

/**
 * Binding of fragment_expression, one expression. Slots: 0 the root, 1 the expression, 2 the navigation bar.
 *
 * `viewModel` is typed with the compiling supertype of the expression view model until
 * expressionitem.ExpressionItemViewModel exists. The two parts' layouts are not known yet, so `expression` and
 * `navbar` are the plain views that hold them.
 */
class FragmentExpressionBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    @JvmField val expression = bindings[1] as FrameLayout
    @JvmField val navbar = bindings[2] as FrameLayout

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
