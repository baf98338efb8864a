package clickhandling

import android.view.View
import androidx.navigation.fragment.findNavController
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** The chat's menu button: back to the lesson menu the chat was opened from. */
class FragmentClickListener(private val fragment: ChatbotFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
