package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import app.binding.visibility
import com.belriria.student.BR
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModel

/**
 * Binding of fragment_onboarding_item, a step of the language picker: slot 1 its rows, 2 the progress
 * shown while the pick is saved, 3 the button that goes on, usable once something is picked.
 */
class FragmentOnboardingItemBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 2, 0x8L, 4) {
    @JvmField val itemList = bindings[1] as RecyclerView
    private val progress = bindings[2] as View
    private val continueButton = bindings[3] as View

    // Bits: 0x1 viewModel, 0x2 viewModel.isLoading's value, 0x4 viewModel.selectedItem's value, 0x8 full rebind.
    var viewModel: OnboardingItemViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as OnboardingItemViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        markDirty(if (localFieldId == 0) 0x2L else 0x4L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        if ((dirtyFlags and 0x9L) != 0L) {
            continueButton.setOnClickListener(viewModel?.let { { _: View -> it.onContinueButtonClicked() } })
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.isLoading)
            progress.visibility(viewModel?.isLoading?.value == true)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModel?.selectedItem)
            continueButton.isEnabled = viewModel?.selectedItem?.value != null
        }
    }
}
