package app.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that keeps only chatbot items that are StandardChatbot
class ReachedGoalFlow(
    val upstream: Flow<Any?>
) : Flow<Any?> {

    /**
     * Each collect starts a new collection of upstream, so filtering runs per collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReachedGoalFilterCollector(collector))
    }
}
