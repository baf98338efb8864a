package choice.dialog.binding

import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import consent.ConsentItem
import consentmode.ConsentModeViewModel

/**
 * Binding of titled_checkbox, a consent row: slot 0 is the root, slot 1 the checkbox showing `item`'s title and
 * choice. Ticking it tells `viewModel`.
 */
class TitledCheckboxBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x4L, 2) {
    private val checkbox = bindings[1] as CompoundButton

    // Bits: 0x1 item, 0x2 viewModel, 0x4 full rebind.
    var item: ConsentItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    var viewModel: ConsentModeViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x2L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as ConsentItem?
            BR.viewModel -> viewModel = variable as ConsentModeViewModel?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val item = item ?: return
        val viewModel = viewModel
        // The listener is set after the choice, so drawing the choice does not report it back.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.text = root.context.getString(item.titleRes)
        checkbox.isChecked = item.isGranted
        checkbox.setOnCheckedChangeListener { _, isChecked -> viewModel?.onConsentChanged(item, isChecked) }
    }
}
