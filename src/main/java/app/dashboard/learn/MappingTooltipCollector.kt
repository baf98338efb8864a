/*
 * Emits true downstream for every non-empty progress map and false for an empty one, without
 * dropping repeated values.
 */
package app.dashboard.learn

import app.lesson.mapping.LessonProgress
import kotlinx.coroutines.flow.FlowCollector

class MappingTooltipCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Map<Long, LessonProgress>> {

    override suspend fun emit(value: Map<Long, LessonProgress>) {
        downstream.emit(value.isNotEmpty())
    }
}
