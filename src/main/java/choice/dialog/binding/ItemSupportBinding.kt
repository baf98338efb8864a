/*
 * Shows the learner's id in the support row and wires its two buttons. The id text comes from item
 * in applyBindings. The click handlers are set directly by the caller and do not depend on the
 * dirty bits.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.R
import settings.UserIdItem

/** Binding of item_support. Slots: 0 the root, 1 the learner's id, 2 e-mail the support, 3 copy the id. */
class ItemSupportBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 4) {
    private val userId = bindings[1] as TextView
    private val supportEmailButton = bindings[2] as View
    private val copyUserIdButton = bindings[3] as View

    // Bits: 0x1 item, 0x2 full rebind.
    var item: UserIdItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    /**
     * Each call replaces the button's previous listener, and the wrapper means the handler never
     * sees the clicked view.
     */
    fun setOnSupportEmailClick(onClick: () -> Unit) {
        supportEmailButton.setOnClickListener { onClick() }
    }

    fun setOnCopyUserIdClick(onClick: () -> Unit) {
        copyUserIdButton.setOnClickListener { onClick() }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as UserIdItem?
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // No dirty bit is checked here, so every apply reformats the id; a null item clears it.
        userId.text = item?.let { root.context.getString(R.string.settings_user_id, it.userId) }
    }
}
