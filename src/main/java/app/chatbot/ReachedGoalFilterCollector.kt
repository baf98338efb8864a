/*
 * Collector used by ReachedGoalFlow: values that are StandardChatbot reach the delegate, and all
 * others are dropped without being emitted.
 */
package app.chatbot

import com.belriria.student.feature.dashboard.learning.chatbot.StandardChatbot
import kotlinx.coroutines.flow.FlowCollector

class ReachedGoalFilterCollector(
    val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is StandardChatbot) {
            delegate.emit(value)
        }
    }
}
