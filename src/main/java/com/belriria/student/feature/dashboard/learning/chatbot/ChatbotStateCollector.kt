package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.ConversationPhase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The input bar takes answers while the learner talks with the bot; the tutorial and the outro are answered from the help panel. */
class ChatbotStateCollector(
    private val fragment: ChatbotFragment,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collect { state ->
            val input = fragment.binding.contentInput
            input.textInput.isEnabled = state == ConversationPhase.BOT_ROUND
            input.recordButton.isEnabled = state == ConversationPhase.BOT_ROUND
        }
    }
}
