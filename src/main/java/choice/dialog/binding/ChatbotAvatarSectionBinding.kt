package choice.dialog.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of chatbot_avatar_section, the band behind the chatbot's sticky avatar. A plain layout,
 * built by the including binding with [bind].
 */
class ChatbotAvatarSectionBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ChatbotAvatarSectionBinding = ChatbotAvatarSectionBinding(view as FrameLayout)
    }
}
