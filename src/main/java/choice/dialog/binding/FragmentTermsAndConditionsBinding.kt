package choice.dialog.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.R
import terms.TermsAndConditionsViewModel

/**
 * Binding of fragment_terms_and_conditions, the terms sheet. Its parts are plain layouts, kept by id:
 * slot 1 the header, 2 and 3 the two terms rows, 4 the accept button, 5 the continue button.
 */
class FragmentTermsAndConditionsBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 6, viewsWithIds = sViewsWithIds) {
    @JvmField val header = TermsHeaderBinding.bind(bindings[1] as View)
    @JvmField val firstTerms = TermsItemBinding.bind(bindings[2] as View)
    @JvmField val secondTerms = TermsItemBinding.bind(bindings[3] as View)
    @JvmField val acceptLayout = TermsButtonBinding.bind(bindings[4] as View)
    @JvmField val footer = TermsButtonBinding.bind(bindings[5] as View)

    // Bits: 0x1 viewModel, 0x2 full rebind.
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
