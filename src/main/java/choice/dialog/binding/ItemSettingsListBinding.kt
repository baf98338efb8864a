package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.binding.visibility
import com.belriria.student.BR
import settings.SettingsRow

/** Binding of item_settings_list, a settings row. Slots: 0 the root, 1 the title, 2 the value, shown when there is one. */
class ItemSettingsListBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    private val title = bindings[1] as TextView
    private val value = bindings[2] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: SettingsRow? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as SettingsRow?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val item = item
        title.text = item?.let { root.context.getString(it.titleRes) }
        value.text = item?.value
        value.visibility(item?.value != null)
    }
}
