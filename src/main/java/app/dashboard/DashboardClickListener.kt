package app.dashboard

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.findFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.HelpItem

/** A tap on a help panel's entry, the row [binding] shows: the chat's view model carries it out. */
class DashboardClickListener(
    private val kind: Int,
    private val binding: ViewDataBinding,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.root.findFragment<ChatbotFragment>().viewModel.onHelpEntryClicked(item as HelpItem.Entry)
    }
}
