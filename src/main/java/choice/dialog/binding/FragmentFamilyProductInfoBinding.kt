package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.belriria.student.BR
import com.belriria.student.R
import familyproduct.FamilyProductInfoViewModel

/** Binding of fragment_family_product_info: the root alone, holding the view model. */
class FragmentFamilyProductInfoBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {
    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: FamilyProductInfoViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as FamilyProductInfoViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFamilyProductInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_family_product_info, parent, attachToParent)
    }
}
