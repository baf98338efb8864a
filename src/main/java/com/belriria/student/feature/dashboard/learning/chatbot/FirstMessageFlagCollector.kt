/*
 * Maps each message list to whether its first item counts as a first message, emitting one Boolean
 * per list.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chat.MessageItem
import kotlinx.coroutines.flow.FlowCollector

class FirstMessageFlagCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<MessageItem>> {
    override suspend fun emit(value: List<MessageItem>) {
        // first() throws on an empty list.
        val firstItem = value.first()
        val isFirstMsg = firstItem.isFirstMessage()
        collector.emit(isFirstMsg)
    }
}
