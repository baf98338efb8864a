package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.ChatMessage
import chat.UserMessage
import kotlinx.coroutines.flow.FlowCollector

class UserMessageCollector(
    private val vm: ChatbotViewModelImpl,
    private val userMessage: UserMessage
) : FlowCollector<ChatMessage> {
    override suspend fun emit(value: ChatMessage) {
        // userMessageId is read from the view model at each emission, not captured at
        // construction.
        vm.handleUserMessage(value, vm.userMessageId, userMessage)
    }
}
