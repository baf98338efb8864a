/*
 * Maps a settings stream to the intro lesson type, which may be null; each collect call starts its
 * own upstream collection and forwards one value per snapshot in the order received.
 */
package app.settings.flows

import app.settings.store.AppSettings
import com.belriria.student.model.core.LessonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Unpacks [AppSettings.introLessonType] from each emitted snapshot. */
internal class IntroLessonTypeFlow(private val upstream: Flow<AppSettings>) : Flow<LessonType?> {
    override suspend fun collect(collector: FlowCollector<LessonType?>) {
        upstream.collect(IntroLessonTypeCollector(collector))
    }

    private class IntroLessonTypeCollector(
        private val downstream: FlowCollector<LessonType?>,
    ) : FlowCollector<AppSettings> {
        override suspend fun emit(value: AppSettings) {
            // A null result is emitted, not skipped.
            downstream.emit(value.introLessonType())
        }
    }
}
