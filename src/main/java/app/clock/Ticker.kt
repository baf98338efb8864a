package app.clock

import kotlinx.coroutines.flow.Flow

/** What makes the learning timer update its state while it runs. */
interface Ticker {
    /** A tick every [periodMillis] while collected. */
    fun ticks(periodMillis: Long): Flow<Unit>
}
