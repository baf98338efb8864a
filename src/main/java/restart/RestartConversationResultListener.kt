package restart

import android.os.Bundle
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** Restarts the chat when the lesson menu's reset answers "restart_conversation" with its result. */
class RestartConversationResultListener(private val fragment: ChatbotFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Any other value under this key leaves the conversation as it is.
        if (bundle.getString("restart_conversation_bundle_key") == "restart_conversation_result") {
            fragment.viewModel.restartConversation()
        }
    }
}
