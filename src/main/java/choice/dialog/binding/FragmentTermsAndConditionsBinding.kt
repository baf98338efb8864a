package choice.dialog.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import app.binding.visibility
import com.belriria.student.BR
import com.belriria.student.R
import terms.TermsAndConditionsViewModel

/**
 * Binding of fragment_terms_and_conditions, the terms sheet. Its parts are plain layouts, kept by id:
 * slot 1 the header, 2 and 3 the two terms rows, 4 the accept button, 5 the continue button.
 */
class FragmentTermsAndConditionsBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x4L, 6, viewsWithIds = sViewsWithIds) {
    @JvmField val header = TermsHeaderBinding.bind(bindings[1] as View)
    @JvmField val firstTerms = TermsItemBinding.bind(bindings[2] as View)
    @JvmField val secondTerms = TermsItemBinding.bind(bindings[3] as View)
    @JvmField val acceptLayout = TermsButtonBinding.bind(bindings[4] as View)
    @JvmField val footer = TermsButtonBinding.bind(bindings[5] as View)

    // Bits: 0x1 viewModel, 0x2 viewModel.isAccepted's value, 0x4 full rebind.
    var viewModel: TermsAndConditionsViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as TermsAndConditionsViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x2L)
        return true
    }

    /** Until the terms are accepted, the accept button shows and continuing is off. */
    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x4L) != 0L) {
            acceptLayout.button.setText(R.string.terms_accept)
            footer.button.setText(R.string.terms_continue)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            val isAccepted = viewModel?.isAccepted
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isAccepted)
            val accepted = isAccepted?.value == true
            acceptLayout.root.visibility(!accepted)
            footer.button.isEnabled = accepted
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.header, 1)
            put(R.id.firstTerms, 2)
            put(R.id.secondTerms, 3)
            put(R.id.acceptLayout, 4)
            put(R.id.footer, 5)
        }
    }
}
