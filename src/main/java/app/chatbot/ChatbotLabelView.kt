package app.chatbot

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The text of a bot message in the chatbot list. */
class ChatbotLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Runs [action] when a touch goes down on the label while none of its text is selected, so a
     * touch that starts or changes a selection does not count as a touch of the message list.
     */
    fun setOnOutsideTouchListener(action: () -> Unit) {
        setOnTouchListener(TextSelectionTouchListener(this, action))
    }
}
