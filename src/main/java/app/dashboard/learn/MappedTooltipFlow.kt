/*
 * Turns a flow of lesson-progress maps into a Boolean flow that says, for each map, whether it has
 * any entries, using MappingTooltipCollector.
 */
package app.dashboard.learn

import app.lesson.mapping.LessonProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedTooltipFlow(
    private val upstream: Flow<Map<Long, LessonProgress>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappingTooltipCollector(collector))
    }
}
