/*
 * Maps one item to another by kind: exercise items, level progress or pending tracking events.
 */
package practice.searchlessons

import exercises.ExerciseItem
import exercises.mapExerciseItem
import levels.LevelProgress
import levels.mapLevelProgress
import tracking.EventTracker

// Shared mapping function: kind selects which mapping runs.
class StateMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Any kind other than 0 or 1 copies a PendingEvent through copyDefault with the fixed
     * arguments shown.
     */
    override fun invoke(item: Any?): Any? =
        when (kind) {
            0 -> mapExerciseItem(item as ExerciseItem)
            1 -> mapLevelProgress(item as LevelProgress)
            else -> EventTracker.PendingEvent.copyDefault(
                item as EventTracker.PendingEvent, null, null, 0, null, null, 0L, 0L, 32255
            )
        }
}
