/*
 * Puts three single-argument mappings behind one Function1, chosen by kind: 0 gives an
 * ExerciseItem's view type, 1 returns AnalyticsSettings with isEnabled set to true, and any other
 * kind sets a PendingEvent's duration.
 */
package app.dashboard.learn

import app.settings.flows.AnalyticsSettings
import exercise.ExerciseItem
import exercise.ExerciseItemFactory
import tracking.EventTracker

class MappingFunction(
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument is cast for the chosen kind, so an input of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> invoke(p1 as ExerciseItem)
            1 -> invoke(p1 as AnalyticsSettings)
            else -> invoke(p1 as EventTracker.PendingEvent)
        }
    }

    private fun invoke(item: ExerciseItem) = ExerciseItemFactory.viewTypeFor(item)

    private fun invoke(settings: AnalyticsSettings): AnalyticsSettings = settings.copy(isEnabled = true)

    // Stores the time elapsed since the event started
    private fun invoke(event: EventTracker.PendingEvent): EventTracker.PendingEvent =
        event.copy(duration = System.currentTimeMillis() - event.startTime)
}
