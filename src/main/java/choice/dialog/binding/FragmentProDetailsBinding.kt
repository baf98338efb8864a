package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belriria.student.BR
import com.belriria.student.R
import com.google.android.material.appbar.MaterialToolbar
import prodetails.ProDetailsViewModel

/**
 * Binding of fragment_pro_details. Slots: 0 the root, 1 the toolbar, 2 the pro card, 3 the button (loading_button),
 * enabled on every full rebind as it starts disabled; its text, style and action follow the user.
 */
class FragmentProDetailsBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 4, sIncludes) {
    @JvmField
    val toolbar = bindings[1] as MaterialToolbar
    @JvmField
    val contentView = bindings[2] as ProCardBinding
    @JvmField
    val button = bindings[3] as LoadingButtonBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ProDetailsViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ProDetailsViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        if ((dirtyFlags and 0x2L) != 0L) {
            button.isEnabled = true
        }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0, arrayOf("pro_card", "loading_button"), intArrayOf(2, 3), intArrayOf(R.layout.pro_card, R.layout.loading_button))
        }
    }
}
