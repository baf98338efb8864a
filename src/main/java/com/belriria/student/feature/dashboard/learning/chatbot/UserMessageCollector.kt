/*
 * Hands each bot answer to the view model, along with the sent message and the view model's user
 * message id as it stands at emit time.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.ChatbotAnswer
import app.chatbot.OutgoingMessage
import kotlinx.coroutines.flow.FlowCollector

class UserMessageCollector(
    private val vm: ChatbotViewModelImpl,
    private val userMessage: OutgoingMessage
) : FlowCollector<ChatbotAnswer> {
    override suspend fun emit(value: ChatbotAnswer) {
        vm.handleUserMessage(value, vm.userMessageId, userMessage)
    }
}
