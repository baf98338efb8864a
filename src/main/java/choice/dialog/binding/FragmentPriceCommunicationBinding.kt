/*
 * Shows the price of a PriceCommunicationViewModel's product and an OK button that calls back into
 * the view model. The price follows the product StateFlow registered at slot 0. When it emits,
 * onFieldChange marks bit 0x1, and applyBindings redoes only the parts whose bits are set.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.button.ButtonStyle
import com.belriria.student.BR
import com.belriria.student.R
import purchase.PriceCommunicationViewModel
import shop.priceText

/** Binding of fragment_price_communication. Slots: 0 the root, 1 the price text, 2 the OK button. */
class FragmentPriceCommunicationBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x4L, 3, sIncludes) {
    private val price = bindings[1] as TextView
    private val okButton = bindings[2] as LoadingButtonBinding

    // Bits: 0x1 viewModel.product's value, 0x2 viewModel, 0x4 full rebind.
    var viewModel: PriceCommunicationViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as PriceCommunicationViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the product flow, is registered, so any other slot, or a field id other
        // than BR._all, is refused.
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x1L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val viewModel = viewModel
        // The fixed button setup runs only on a full rebind (0x4).
        if ((dirtyFlags and 0x4L) != 0L) {
            okButton.isEnabled = true
            okButton.style = ButtonStyle.PRIMARY
            okButton.text = okButton.root.resources.getString(R.string.info_ok)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            okButton.onClickHandler = if (viewModel == null) null else viewModel::onOkClicked
        }
        // 0x7 covers product, view model and full rebind. For example, when only the product
        // emits, dirtyFlags is 0x1, so 0x1 and 0x6 is 0 and only this block runs.
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.product)
            // A null view model or product leaves the price text empty.
            price.text = viewModel?.product?.value?.let {
                price.resources.getString(R.string.price_communication_text, it.priceText(price.resources))
            }
        }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(3).apply {
            setIncludes(0, arrayOf("loading_button"), intArrayOf(2), intArrayOf(R.layout.loading_button))
        }
    }
}
