package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.expression.ExpressionViewModel
import com.belriria.student.BR

/** Binding of expression_favourite_view, an expression's star: selected when a favourite, a tap toggles it. */
class ExpressionFavouriteViewBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x2L, 0) {

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ExpressionViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ExpressionViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        root.isSelected = observe(0, viewModel?.expression)?.isFavourite == true
        if ((dirtyFlags and 0x3L) != 0L) root.setOnClickListener { viewModel?.toggleFavourite() }
    }
}
