package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import w7.ProWelcomeViewModel

/** Binding of fragment_pro_welcome: the root alone, holding the view model. */
class FragmentProWelcomeBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {
    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ProWelcomeViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ProWelcomeViewModel?
            else -> return false
        }
        return true
    }
}
