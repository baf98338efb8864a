/*
 * Forwards a message list only when it holds at least one item and drops empty lists, so
 * FirstMessageFlagCollector's first() call has an item.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chat.MessageItem
import kotlinx.coroutines.flow.FlowCollector

class FilterNotEmptyCollector(
    private val collector: FlowCollector<List<MessageItem>>
) : FlowCollector<List<MessageItem>> {
    override suspend fun emit(value: List<MessageItem>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
