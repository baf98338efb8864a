/*
 * Collector that forwards only ChatbotEvent.Triggered values to the delegate and drops every other
 * value.
 */
package app.chatbot

import app.events.ChatbotEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector<T>(
    val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ChatbotEvent.Triggered) {
            delegate.emit(value)
        }
    }
}
