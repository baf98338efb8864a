package listeners

import android.view.View
import app.chatbot.ChatItem
import app.chatbot.ChatbotSendAction
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** A tap on a bot message's bubble: as on its text, the message's translation is shown or hidden. */
class ItemClickListener(private val kind: Int, private val fragment: ChatbotFragment, private val item: ChatItem) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ChatbotSendAction(item, fragment).invoke()
    }
}
