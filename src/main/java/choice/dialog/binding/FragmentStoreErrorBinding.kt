/*
 * Wires the store-error screen's OK button, an included loading_button layout, to a
 * StoreErrorViewModel. Setting viewModel passes dirty bit 0x1 to onVariableSet. applyBindings sets
 * the button's fixed look only on a full rebind (0x2). It swaps the click handler when either bit
 * is set.
 */
package choice.dialog.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.button.ButtonStyle
import app.session.factory.StoreErrorViewModel
import com.belriria.student.BR
import com.belriria.student.R

/** Binding of fragment_store_error. Slots: 0 the root, 1 the OK button. */
class FragmentStoreErrorBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 2, sIncludes) {
    /**
     * The include has its own LoadingButtonBinding, so the button is configured through it rather
     * than as a plain view.
     */
    private val okButton = bindings[1] as LoadingButtonBinding

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: StoreErrorViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // A value that is not a StoreErrorViewModel throws ClassCastException; any other id
            // returns false.
            BR.viewModel -> viewModel = variable as StoreErrorViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // These values never depend on the view model, so only a full rebind writes them.
        if ((dirtyFlags and 0x2L) != 0L) {
            okButton.isEnabled = true
            okButton.style = ButtonStyle.PRIMARY
            okButton.text = okButton.root.resources.getString(R.string.info_ok)
        }
        // 0x3 is 0x1 or 0x2. For example, dirtyFlags 0x1 skips the block above and only replaces
        // the handler.
        if ((dirtyFlags and 0x3L) != 0L) {
            val viewModel = viewModel
            okButton.onClickHandler = if (viewModel == null) null else viewModel::onOkClicked
        }
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            // The include sits inside slot 0 and its binding lands in slot 1.
            setIncludes(0, arrayOf("loading_button"), intArrayOf(1), intArrayOf(R.layout.loading_button))
        }
    }
}
