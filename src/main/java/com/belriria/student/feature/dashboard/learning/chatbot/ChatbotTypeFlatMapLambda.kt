/*
 * Chooses how many typing emissions to skip based on the chatbot's kind, then accumulates the
 * remaining messages into ever-growing lists.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chat.MessageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.scan

class ChatbotTypeFlatMapLambda(
    private val vm: ChatbotViewModelImpl
) : suspend (Chatbot) -> Flow<List<MessageItem>> {
    /**
     * scan emits its empty seed first, then for example [a], then [a, b].
     */
    override suspend fun invoke(chatbot: Chatbot): Flow<List<MessageItem>> {
        // A standard chatbot skips the first typing emission and an AI chatbot skips none; this
        // when is used as a value, so another Chatbot subtype needs its own branch here.
        val itemIndex = when (chatbot) {
            is StandardChatbot -> 1
            is AiChatbot -> 0
        }
        // Collects the emitted messages into a growing list, starting empty
        return vm.typingFlow.drop(itemIndex).scan(emptyList<MessageItem>()) { messages, message ->
            messages + message
        }
    }
}
