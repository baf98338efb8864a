package flows

import datetime.DateTimeProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DebounceTest {
    @Test
    fun aBurstGivesItsFirstValueAndAValueAfterAQuietSpellPasses() = runBlocking {
        val values = flow {
            emit(1)
            emit(2)
            emit(3)
            delay(700)
            emit(4)
        }.debounce(timeoutMillis = 500, currentTimeProvider = DateTimeProvider()).toList()

        assertEquals(listOf(1, 4), values)
    }
}
