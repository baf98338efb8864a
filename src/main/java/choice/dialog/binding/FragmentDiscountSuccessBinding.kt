/*
 * Fills the included coupon card of a discount success screen from the view model's subscription
 * state. Two StateFlows are watched: slot 0 is the view model's subscriptionState, and slot 1 is
 * the timeLeft flow of the discount inside that state. Each flow's change marks its own dirty bit.
 * applyBindings rewrites the code and the expiry date only when the state, the view model or the
 * whole binding changes, while the countdown is rewritten on every pass.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.belriria.student.BR
import com.belriria.student.R
import discount.DiscountSuccessViewModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Binding of fragment_discount_success. Slots: 0 the root, 1 the discount card, whose background the screen draws.
 */
class FragmentDiscountSuccessBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 2, 0x8L, 2, sIncludes) {
    @JvmField
    val card = bindings[1] as DiscountCouponBinding

    // Bits: 0x1 viewModel.subscriptionState's value, 0x2 the discount's timeLeft value, 0x4 viewModel, 0x8 full rebind.
    var viewModel: DiscountSuccessViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x4L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as DiscountSuccessViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId !in 0..1 || fieldId != BR._all) return false
        // Field 0 maps to bit 0x1 and field 1 to 0x2; any other id, or a change other than
        // BR._all, is rejected with false.
        markDirty(if (localFieldId == 0) 0x1L else 0x2L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // Any state other than Content, or a missing view model, gives null here, and that null
        // then clears all three card texts.
        val discount = (viewModel?.subscriptionState?.value as? DiscountSuccessViewModel.State.Content)?.discountSubscription
        // 0xd is 0x1, 0x4 and 0x8, so a countdown tick alone (0x2) skips this block and leaves the
        // code and the date as they are.
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.subscriptionState)
            card.code.text = discount?.code
            card.validUntil.text = discount?.let {
                card.root.resources.getString(
                    R.string.discount_success_until,
                    it.validUntil.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                )
            }
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            // Registered again on each pass so that slot 1 follows the timeLeft of whichever
            // discount the current state holds.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, discount?.timeLeft)
            card.timeLeft.text = discount?.timeLeft?.value?.let {
                // For 97507 seconds the arguments are 1 day, 27 % 24 = 3 hours, 1625 % 60 = 5
                // minutes and 97507 % 60 = 7 seconds.
                card.root.resources.getString(
                    R.string.discount_success_time_left, it.toDays().toInt(), it.toHours() % 24, it.toMinutes() % 60, it.seconds % 60
                )
            }
        }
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
