/*
 * Checks that values sent to an ActionChannel before anything collects are kept and handed out
 * once each, in send order, across successive collectors. The first collector takes only the head,
 * and the rest stay queued for the next one.
 */
package channel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ActionChannelTest {
    @Test
    fun actionsSentBeforeCollectingReachTheNextCollectorOnceInOrder() = runBlocking {
        val actions = ActionChannel<Int>()
        actions.send(1)
        actions.send(2)
        actions.send(3)

        // first() ends its collection after one value, so only 1 is consumed here.
        assertEquals(1, actions.first())
        // The first collector took 1; the rest wait for the next one.
        assertEquals(listOf(2, 3), actions.take(2).toList())
    }
}
