/*
 * Checks that throttle drops a repeated key only inside its period.
 */
package app.flow

import datetime.DateTimeProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ThrottleTest {
    @Test
    fun aRepeatedKeyIsDroppedWithinThePeriodOnly() = runBlocking {
        val values = flow {
            emit("a")
            emit("a")
            emit("b")
            emit("a")
            delay(600)
            emit("a")
        }
        // The second a is dropped as a repeat, the a after b passes, and after 600 ms, which
        // exceeds 500 ms, the last a passes.
        assertEquals(listOf("a", "b", "a", "a"), throttle(values, 500L, DateTimeProvider()) { it }.toList())
    }
}
