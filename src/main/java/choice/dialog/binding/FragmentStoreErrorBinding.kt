package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.session.factory.StoreErrorViewModel
import com.belriria.student.BR

/** Binding of fragment_store_error: the root alone, holding the view model. */
class FragmentStoreErrorBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {
    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: StoreErrorViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as StoreErrorViewModel?
            else -> return false
        }
        return true
    }
}
