package chatbotui

import android.widget.TextView
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the translation of a tapped link in the help header until the chat is touched. */
class ChatbotAudioCollector(
    private val fragment: ChatbotFragment,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.linkTranslation.collect { translation ->
            val switcher = fragment.binding.helpSwitcher
            // The switcher has no views until the screen gives it its factory.
            val next = switcher.nextView as? TextView ?: return@collect
            next.text = translation.orEmpty()
            switcher.showNext()
        }
    }
}
