package choice.dialog.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingComponent
import com.belriria.student.BR
import com.belriria.student.R
import items.LanguageItem
import levels.ItemState

/**
 * Binding of item_selectable, a choice of the language and level choosers. Slots: 1 its icon, 2 its title, 3 its
 * subtitle, 4 a note under them. A language chooser's `item` fills them in; the level chooser fills them itself.
 */
class ItemSelectableBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 5) {
    @JvmField
    val icon = bindings[1] as ImageView
    @JvmField
    val title = bindings[2] as TextView
    @JvmField
    val subtitle = bindings[3] as TextView
    @JvmField
    val info = bindings[4] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: LanguageItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> item = variable as? LanguageItem
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        val choice = item ?: return
        title.setText(choice.textRes)
        subtitle.isVisible = false
        if (choice.flagRes != null) icon.setImageResource(choice.flagRes)
        icon.isVisible = choice.flagRes != null
        setInfo(choice.description)
        setState(if (choice.isLocked) ItemState.DISABLED else choice.state)
    }

    /** Shows [state]: a picked choice is highlighted, one that can't be picked is dimmed. */
    fun setState(state: ItemState) {
        val color = if (state == ItemState.SELECTED) R.color.selectable_selected else android.R.color.transparent
        root.setBackgroundColor(ContextCompat.getColor(root.context, color))
        root.alpha = if (state == ItemState.DISABLED) 0.4f else 1f
        root.isSelected = state == ItemState.SELECTED
    }

    /** Shows [text] as the note, or hides the note when there is none. */
    fun setInfo(text: CharSequence?) {
        info.text = text
        info.isVisible = text != null
    }
}
