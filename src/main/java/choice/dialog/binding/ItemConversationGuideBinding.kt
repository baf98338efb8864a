/*
 * Binds a conversation guide row that has no variables; its root is itself the label.
 */
package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.belriria.student.R

/** Binding of item_conversation_guide, one text of the conversation guide: the root is its label. */
class ItemConversationGuideBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 1) {
    /**
     * Slot 0 is the root view, so this cast requires item_conversation_guide's root to be a
     * TextView.
     */
    @JvmField val label = bindings[0] as TextView

    companion object {
        /**
         * DataBindingUtil.inflate returns the binding mapped to item_conversation_guide, and the
         * declared return type relies on that mapping yielding this class.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemConversationGuideBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_conversation_guide, parent, attachToParent)
    }
}
