/*
 * Binds an info screen made of a title, a description and an included loading button whose click
 * goes to the view model. applyBindings splits its work by dirty bit: styling happens only on a
 * full rebind, while the click handler follows each change of view model.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.button.ButtonStyle
import billinginfo.InfoViewModel
import com.belriria.student.BR
import com.belriria.student.R

/**
 * Binding of fragment_info. Slots: 0 the root, 1 the title, 2 the description, 3 the action button (loading_button),
 * enabled on every full rebind as it starts disabled.
 */
class FragmentInfoBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 4, sIncludes) {
    @JvmField
    val title = bindings[1] as TextView
    @JvmField
    val description = bindings[2] as TextView
    @JvmField
    val actionButton = bindings[3] as LoadingButtonBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: InfoViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as InfoViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // This checks only bit 0x2, the full rebind, so a later view model swap neither re-enables
        // the button nor resets its style.
        if ((dirtyFlags and 0x2L) != 0L) {
            actionButton.isEnabled = true
            actionButton.style = ButtonStyle.PRIMARY
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val viewModel = viewModel
            // The bound reference captures this view model. A new view model sets bit 0x1 and
            // reruns this line, and a null one leaves the button with no handler.
            actionButton.onClickHandler = if (viewModel == null) null else viewModel::onActionClicked
        }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(4).apply {
            // Slot 3 receives the loading_button include under root view 0.
            setIncludes(0, arrayOf("loading_button"), intArrayOf(3), intArrayOf(R.layout.loading_button))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_info, parent, attachToParent)
    }
}
