package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.belriria.student.R

/**
 * View binding of chatbot_toolbar, the chatbot screen's top bar; its tappable item opens the lesson
 * menu. A plain layout, built by the including binding with [bind].
 */
class ChatbotToolbarBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val clickableItem: View
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ChatbotToolbarBinding =
            ChatbotToolbarBinding(view as FrameLayout, view.findViewById(R.id.clickableItem))
    }
}
