/*
 * Turns each emitted chatbot into a replier built by the view model's factory and forwards it
 * downstream, one replier per chatbot, in order.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector
import app.chatbot.reply.ChatbotReplier

class ChatbotMapCollector(
    private val collector: FlowCollector<ChatbotReplier>,
    private val vm: ChatbotViewModelImpl
) : FlowCollector<Chatbot> {
    override suspend fun emit(value: Chatbot) {
        val replier = vm.replierFactory.create(value)
        collector.emit(replier)
    }
}
