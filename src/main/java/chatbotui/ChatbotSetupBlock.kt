/*
 * Waits for the first ChatbotLesson among the shared view model's actions, then passes that
 * lesson's chatbot to onChatbotReady.
 */
package chatbotui

import app.lesson.mapping.ChatbotLesson
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/** Hands the lesson's chatbot to the view model once the lesson is loaded. */
class ChatbotSetupBlock(
    private val fragment: ChatbotFragment,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until a matching action arrives and then stops collecting, so each
        // invoke calls onChatbotReady at most once.
        val lesson = fragment.sharedViewModel.actions.filterIsInstance<ChatbotLesson>().first()
        fragment.viewModel.onChatbotReady(lesson.chatbot)
    }
}
