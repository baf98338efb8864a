/*
 * Implements Clock by reporting the system wall-clock time in epoch milliseconds.
 */
package app.clock

class SystemClock : Clock {
    override fun now(): Long {
        // Wall-clock time can jump when the system clock is reset.
        return System.currentTimeMillis()
    }
}
