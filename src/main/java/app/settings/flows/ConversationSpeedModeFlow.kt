/*
 * Maps a settings stream to a conversation speed mode for one fixed target language; each collect
 * call subscribes upstream with a collector that decides the mode per snapshot and forwards it
 * before the next snapshot is handled.
 */
package app.settings.flows

import app.settings.store.AppSettings
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unpacks [AppSettings.conversationSpeedMode] from each emitted snapshot.
 *
 * For special-course target languages a stored [AppSettings.ConversationSpeedMode.DEFAULT]
 * is emitted as [AppSettings.ConversationSpeedMode.FAST]; any other stored mode is emitted
 * unchanged.
 */
internal class ConversationSpeedModeFlow(
    private val upstream: Flow<AppSettings>,
    private val targetLanguage: TargetLanguage,
) : Flow<AppSettings.ConversationSpeedMode> {
    override suspend fun collect(collector: FlowCollector<AppSettings.ConversationSpeedMode>) {
        upstream.collect(ConversationSpeedModeCollector(collector, targetLanguage))
    }

    private class ConversationSpeedModeCollector(
        private val downstream: FlowCollector<AppSettings.ConversationSpeedMode>,
        private val targetLanguage: TargetLanguage,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            // Example: with isSpecialCourse true, a stored DEFAULT becomes FAST and a stored FAST
            // stays FAST; with isSpecialCourse false, a stored DEFAULT passes through as DEFAULT.
            val mode = if (
                targetLanguage.isSpecialCourse &&
                value.conversationSpeedMode() == AppSettings.ConversationSpeedMode.DEFAULT
            ) {
                AppSettings.ConversationSpeedMode.FAST
            } else {
                value.conversationSpeedMode()
            }
            downstream.emit(mode)
        }
    }
}
