package app.clock

/** The time the learning timer counts with. */
interface Clock {
    /** Milliseconds since the Unix epoch. */
    fun now(): Long
}
