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
class FragmentDiscountSuccessBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 2, sIncludes) {
    @JvmField
    val card = bindings[1] as DiscountCouponBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: DiscountSuccessViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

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
