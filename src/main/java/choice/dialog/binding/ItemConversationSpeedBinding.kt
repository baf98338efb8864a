package choice.dialog.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.belriria.student.R
import speed.ConversationSpeed

/**
 * Binding of item_conversation_speed, one choice of the conversation speed: slot 1 is the tappable container,
 * 2 the speed's name, 3 the mark of the chosen one; [speed] is the speed of the row.
 */
class ItemConversationSpeedBinding(component: DataBindingComponent?, view: View) : PlainBinding(component, view, 4) {
    @JvmField val container = bindings[1] as LinearLayout
    @JvmField val label = bindings[2] as TextView
    @JvmField val selected = bindings[3] as View

    var speed: ConversationSpeed? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemConversationSpeedBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_conversation_speed, parent, attachToParent)
    }
}
