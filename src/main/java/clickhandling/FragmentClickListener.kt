package clickhandling

import android.view.View
import androidx.navigation.fragment.findNavController
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

/** The chat's menu button opens the lesson menu over the chat. */
class FragmentClickListener(private val fragment: ChatbotFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.drariRiaFragment)
    }
}
