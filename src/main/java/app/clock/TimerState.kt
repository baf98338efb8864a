package app.clock

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The [Ticker] of the app: a coroutine delay between ticks. */
class TimerState : Ticker {
    override fun ticks(periodMillis: Long): Flow<Unit> = flow {
        while (true) {
            delay(periodMillis)
            emit(Unit)
        }
    }
}
