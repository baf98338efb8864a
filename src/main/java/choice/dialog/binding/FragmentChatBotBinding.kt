package choice.dialog.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.recyclerview.widget.RecyclerView
import com.belriria.student.BR
import com.belriria.student.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel

/**
 * Binding of fragment_chat_bot. Slots: 0 the root, 1 the messages, 2 the accordion of suggestions,
 * 3 the help entries, 4 the help panel (a motion layout), 5 the content (a motion layout whose scene the
 * screen loads), 6 the help header, 7 the touch area over it, 8 the help title switcher, 9 the help
 * action button, 10 the sticky avatar, 11 the input bar (included in the content), 12 the toolbar and
 * 13 the avatar band, both plain layouts kept by id.
 */
class FragmentChatBotBinding(component: DataBindingComponent?, view: View) :
    VariableBinding(component, view, 0, 0x2L, 14, sIncludes, sViewsWithIds) {
    @JvmField val messageRecyclerView = bindings[1] as RecyclerView
    @JvmField val accordionRecyclerView = bindings[2] as RecyclerView
    @JvmField val helpRecyclerView = bindings[3] as RecyclerView
    @JvmField val helpContainer = bindings[4] as MotionLayout
    @JvmField val contentMotionLayout = bindings[5] as MotionLayout
    @JvmField val helpHeader = bindings[6] as View
    @JvmField val helpTouchArea = bindings[7] as View
    @JvmField val helpSwitcher = bindings[8] as ViewSwitcher
    @JvmField val actionButton = bindings[9] as View
    @JvmField val avatarImage = bindings[10] as ImageView
    @JvmField val contentInput = bindings[11] as UserInputViewBinding
    @JvmField val toolbar = ChatbotToolbarBinding.bind(bindings[12] as View)
    @JvmField val avatarSection = ChatbotAvatarSectionBinding.bind(bindings[13] as View)

    // Bits: 0x1 viewModel, 0x2 full rebind.
    var viewModel: ChatbotViewModel? = null
        set(value) {
            field = value
            onVariableSet(0x1L, BR.viewModel)
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ChatbotViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes = IncludedLayouts(14).apply {
            setIncludes(
                5,
                arrayOf("user_input_view"),
                intArrayOf(11),
                intArrayOf(R.layout.user_input_view)
            )
        }
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.toolbar, 12)
            put(R.id.avatarSection, 13)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChatBotBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_chat_bot, parent, attachToParent)
    }
}
