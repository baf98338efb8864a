package app.clock

/**
 * The learning time of today as the timer knows it: [usedSeconds] so far and, for a user whose time is limited,
 * [remainingSeconds] (null when it is not limited). [isRunning] while the timer counts.
 */
data class Task(val usedSeconds: Long, val remainingSeconds: Long?, val isRunning: Boolean) {
    /** Seconds left today; 0 when the free time is used up, null when it is not limited. */
    fun remaining(): Long? = remainingSeconds
}

/** What the backend answered at the last sync, at [syncedAt] (milliseconds since the epoch). */
data class Snapshot(val usedSeconds: Long, val remainingSeconds: Long?, val syncedAt: Long)

/** The last learning time sent to the backend: [seconds] counted since the report before it. */
data class Report(val seconds: Long)
