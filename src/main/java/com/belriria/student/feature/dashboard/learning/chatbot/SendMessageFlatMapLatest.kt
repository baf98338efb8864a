/*
 * Builds the answer flow for one user message from the current replier, position and user message
 * id count, and wraps it so that errors go to SendMessageErrorHandler.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.ChatbotAnswer
import app.chatbot.OutgoingMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SendMessageFlatMapLatest(
    private val userMessage: OutgoingMessage,
    private val vm: ChatbotViewModelImpl
) : suspend (Chatbot) -> Flow<ChatbotAnswer> {
    override suspend fun invoke(chatbot: Chatbot): Flow<ChatbotAnswer> {
        // first() reads one value and suspends until it arrives, so each of these three calls
        // waits for its flow's next value.
        val replier = vm.replierFlow.first()
        val currentPosition = vm.positionFlow.first()
        val userMessageIdCount = vm.userMessageIdFlow.first()
        return vm.processErrors(
            replier.reply(userMessage, currentPosition, userMessageIdCount),
            SendMessageErrorHandler(vm, userMessage)
        )
    }
}
