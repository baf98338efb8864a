/*
 * Wraps a flow of message lists and hides the empty ones, so each collection forwards only lists
 * with at least one item.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import chat.MessageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlow(
    private val source: Flow<List<MessageItem>>
) : Flow<List<MessageItem>> {
    override suspend fun collect(collector: FlowCollector<List<MessageItem>>) {
        source.collect(FilterNotEmptyCollector(collector))
    }
}
