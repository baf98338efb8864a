/*
 * Shows the account a family plan belongs to, read from the view model's account StateFlow, which
 * is watched as slot 0. A change of that flow marks bit 0x1 through onFieldChange, and a new view
 * model marks bit 0x2. applyBindings reruns its single block for any of the three bits.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBindingKtx
import app.binding.visibility
import com.belriria.student.BR
import com.belriria.student.R
import familyproduct.FamilyProductInfoViewModel

/** Binding of fragment_family_product_info. Slots: 0 the root, 1 the account the plan belongs to. */
class FragmentFamilyProductInfoBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 1, 0x4L, 2) {
    private val account = bindings[1] as TextView

    // Bits: 0x1 viewModel.account's value, 0x2 viewModel, 0x4 full rebind.
    var viewModel: FamilyProductInfoViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as FamilyProductInfoViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0 || fieldId != BR._all) return false
        markDirty(0x1L)
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x7L) != 0L) {
            // Registered again on each pass so that slot 0 follows the current view model's flow;
            // it is passed null when there is no view model.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.account)
            val email = viewModel?.account?.value
            account.text = email?.let { account.resources.getString(R.string.family_info_account, it) }
            // The helper gets true only for a non-empty email, so an empty string still fills the
            // text but passes false.
            account.visibility(!email.isNullOrEmpty())
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFamilyProductInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_family_product_info, parent, attachToParent)
    }
}
