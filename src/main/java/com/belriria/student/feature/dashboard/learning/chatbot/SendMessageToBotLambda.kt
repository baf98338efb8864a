/*
 * Sends one user message to the bot by switching to the bot's round, then, for each non-null
 * chatbot, showing its reply if asked and passing every answer to the view model.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import app.chatbot.ConversationPhase
import app.chatbot.OutgoingMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

class SendMessageToBotLambda(
    private val userMessage: OutgoingMessage,
    private val vm: ChatbotViewModelImpl,
    private val showReply: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val prevMessage = vm.getLastUserMessage()
        // If the message equals the last user message, the phase stays as it is.
        if (userMessage != prevMessage) {
            vm.roundState.value = ConversationPhase.BOT_ROUND
        }

        // flatMapLatest cancels an earlier chatbot's answer flow when a new chatbot arrives, so
        // only the newest chatbot's answers reach UserMessageCollector.
        vm.chatbot.filterNotNull()
            .onEach(BotReplyCollectorLambda(userMessage, vm, showReply))
            .flatMapLatest(SendMessageFlatMapLatest(userMessage, vm))
            .collect(UserMessageCollector(vm, userMessage))
    }
}
