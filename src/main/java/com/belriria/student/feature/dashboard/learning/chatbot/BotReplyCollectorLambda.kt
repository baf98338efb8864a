/*
 * Called with each chatbot value; when showReply is true, it passes that chatbot and the user's
 * message to the view model's reply method.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.OutgoingMessage

class BotReplyCollectorLambda(
    private val userMessage: OutgoingMessage,
    private val vm: ChatbotViewModelImpl,
    private val showReply: Boolean
) : suspend (Chatbot) -> Unit {
    override suspend fun invoke(chatbot: Chatbot) {
        if (showReply) {
            vm.applyChatbotReply(userMessage, chatbot)
        }
    }
}
