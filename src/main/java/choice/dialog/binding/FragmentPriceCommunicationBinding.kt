package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import purchase.PriceCommunicationViewModel

/** Binding of fragment_price_communication: the root alone, holding the view model. */
class FragmentPriceCommunicationBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {
    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: PriceCommunicationViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as PriceCommunicationViewModel?
            else -> return false
        }
        return true
    }
}
