/*
 * Converts the non-empty lists of a MessageListFlow into first-message flags, one per list, each
 * time it is collected.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstMessageFlagFlow(
    private val source: MessageListFlow
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FirstMessageFlagCollector(collector))
    }
}
