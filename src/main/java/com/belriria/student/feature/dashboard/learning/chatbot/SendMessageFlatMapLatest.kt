package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.ChatMessage
import chat.UserMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SendMessageFlatMapLatest(
    private val userMessage: UserMessage,
    private val vm: ChatbotViewModelImpl
) : suspend (Chatbot) -> Flow<ChatMessage> {
    override suspend fun invoke(chatbot: Chatbot): Flow<ChatMessage> {
        // Replier, position and id count are read once per chatbot; first() suspends until each
        // flow emits, and later changes don't affect this reply.
        val replier = vm.replierFlow.first()
        val currentPosition = vm.positionFlow.first()
        val userMessageIdCount = vm.userMessageIdFlow.first()
        return vm.processErrors(
            replier.reply(userMessage, currentPosition, userMessageIdCount),
            SendMessageErrorHandler(vm, userMessage)
        )
    }
}
