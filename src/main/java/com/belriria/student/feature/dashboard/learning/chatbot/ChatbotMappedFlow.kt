/*
 * Makes a chatbot flow yield repliers: each collection subscribes to the source again and routes
 * every chatbot through ChatbotMapCollector.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.chatbot.reply.ChatbotReplier

class ChatbotMappedFlow(
    private val source: Flow<Chatbot>,
    private val vm: ChatbotViewModelImpl
) : Flow<ChatbotReplier> {
    override suspend fun collect(collector: FlowCollector<ChatbotReplier>) {
        source.collect(ChatbotMapCollector(collector, vm))
    }
}
