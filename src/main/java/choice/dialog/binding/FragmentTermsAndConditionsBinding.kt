package choice.dialog.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.belriria.student.R
import terms.TermsAndConditionsViewModel

/**
 * Binding of fragment_terms_and_conditions, the terms sheet. Its parts are plain layouts, kept by id:
 * slot 1 the header, 2 and 3 the two terms rows, 4 the accept button, 5 the continue button.
 */
class FragmentTermsAndConditionsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBinding(component, view, 0) {
    @JvmField val header = TermsHeaderBinding.bind(bindings[1] as View)
    @JvmField val firstTerms = TermsItemBinding.bind(bindings[2] as View)
    @JvmField val secondTerms = TermsItemBinding.bind(bindings[3] as View)
    @JvmField val acceptLayout = TermsButtonBinding.bind(bindings[4] as View)
    @JvmField val footer = TermsButtonBinding.bind(bindings[5] as View)

    /** Bits: 0x1 viewModel, 0x2 full rebind. */
    private var mDirtyFlags: Long = -1

    var viewModel: TermsAndConditionsViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    init {
        (bindings[0] as View).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    private fun onVariableSet(flag: Long, variableId: Int) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        notifyPropertyChanged(variableId)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as TermsAndConditionsViewModel?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0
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
