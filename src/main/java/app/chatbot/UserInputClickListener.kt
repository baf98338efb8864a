package app.chatbot

import android.view.View
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** A tap on the answer field under a message puts the learner into the input bar to answer it. */
class UserInputClickListener(private val kind: Int, private val fragment: ChatbotFragment, private val item: ChatItem) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.contentInput.textInput.requestFocus()
    }
}
