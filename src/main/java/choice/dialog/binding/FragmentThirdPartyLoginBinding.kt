package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import thirdpartylogin.ThirdPartyLoginViewModelContract

/**
 * Binding of fragment_third_party_login, the sheet of sign-in buttons. Slot 1 is the button list, 2
 * the button that closes the sheet without a provider.
 */
class FragmentThirdPartyLoginBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    @JvmField val authButtonList = bindings[1] as RecyclerView
    private val closeButton = bindings[2] as View

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ThirdPartyLoginViewModelContract? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ThirdPartyLoginViewModelContract?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        closeButton.setOnClickListener(viewModel?.let { { _: View -> it.onDismiss() } })
    }
}
