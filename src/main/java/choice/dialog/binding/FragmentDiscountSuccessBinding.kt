package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.belriria.student.R
import discount.DiscountSuccessViewModel

/**
 * Binding of fragment_discount_success. Slots: 0 the root, 1 the discount card, whose background the screen draws.
 */
class FragmentDiscountSuccessBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : VariableBinding(component, view, 0, 0x2L) {
    @JvmField
    val card = include(bindings[1] as DiscountCouponBinding)

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: DiscountSuccessViewModel? = null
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
        ViewDataBinding.mapBindings(component, view, 2, sIncludes, null)
    )

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as DiscountSuccessViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("discount_coupon"), intArrayOf(1), intArrayOf(R.layout.discount_coupon))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDiscountSuccessBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_discount_success, parent, attachToParent)
    }
}
