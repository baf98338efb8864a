package choice.dialog.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.R
import items.ExerciseItem

/** Binding of item_level_content_header, the learn list's info card on the level. Slots: 1 its text, 2 its dismiss button. */
class ItemLevelContentHeaderBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 3) {
    private val text = bindings[1] as TextView
    @JvmField
    val dismissButton = bindings[2] as Button

    // Bits: 0x1 item, 0x2 full rebind.
    var item: ExerciseItem.InfoItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as? ExerciseItem.InfoItem
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val info = item ?: return
        text.text = root.context.getString(R.string.learn_info, info.levelTitle, info.areaName, info.finalLevelTitle)
    }
}
