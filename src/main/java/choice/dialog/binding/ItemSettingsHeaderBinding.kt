package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import settings.SettingsHeader

/** Binding of item_settings_header, whose root is the title of the group `item` opens. */
class ItemSettingsHeaderBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 1) {

    // Bits: 0x1 item, 0x2 full rebind.
    var item: SettingsHeader? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as SettingsHeader?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        (root as TextView).text = item?.let { root.context.getString(it.titleRes) }
    }
}
