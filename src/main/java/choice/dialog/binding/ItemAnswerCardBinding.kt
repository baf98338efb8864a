/*
 * Draws an AnswerItem as a card. The text comes from the item's answer and the background colour
 * from its state, and the root is marked selected only in the SELECTED state. applyBindings
 * ignores the dirty bits and redraws on every call that has an item.
 */
package choice.dialog.binding

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import answer.AnswerItem
import answer.AnswerState
import com.belriria.student.BR
import com.belriria.student.R

/**
 * Binding of item_answer_card, an exercise's answer card. Slots: 1 its text. The `item`'s state
 * colours the card: placed, selected, correct or incorrect.
 */
class ItemAnswerCardBinding(component: DataBindingComponent?, view: View) : VariableBinding(component, view, 0, 0x2L, 2) {
    @JvmField val text = bindings[1] as TextView

    // Bits: 0x1 item, 0x2 full rebind.
    var item: AnswerItem? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.item)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // as? turns a value of another type into null instead of throwing, which clears the
            // item.
            BR.item -> item = variable as? AnswerItem
            else -> return false
        }
        return true
    }

    override fun applyBindings(dirtyFlags: Long) {
        // With no item the method returns, and the card keeps its previous text and colour.
        val answer = item ?: return
        text.text = answer.answer.text
        // As an expression, this when must cover every state. For example, CORRECT maps to
        // answer_correct.
        val color = when (answer.state) {
            AnswerState.DEFAULT_WHITE -> R.color.answer_default
            AnswerState.PLACED -> R.color.answer_placed
            AnswerState.SELECTED -> R.color.answer_selected
            AnswerState.CORRECT -> R.color.answer_correct
            AnswerState.INCORRECT -> R.color.answer_incorrect
        }
        // The resource id is resolved to a colour int through ContextCompat with the root's
        // context.
        text.setBackgroundColor(ContextCompat.getColor(root.context, color))
        // Every state other than SELECTED clears the flag, so a reused card does not stay
        // selected.
        root.isSelected = answer.state == AnswerState.SELECTED
    }
}
