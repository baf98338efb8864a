package datetime

import java.util.concurrent.TimeUnit

class DateTimeProvider {
    /** Wall-clock milliseconds since the Unix epoch. */
    val epochTime: Long
        get() = System.currentTimeMillis()

    /** Whole days (24 h periods) from [start] to [end], both in epoch milliseconds. */
    fun timeBetween(start: Long, end: Long): Long = TimeUnit.MILLISECONDS.toDays(end - start)
}
