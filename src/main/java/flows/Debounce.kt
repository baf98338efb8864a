package flows

import datetime.DateTimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes on a value only when at least [timeoutMillis] have gone by since the previous upstream
 * value arrived, by [currentTimeProvider]'s clock, so a burst of values gives only its first one.
 * Nothing is delayed.
 */
fun <T> Flow<T>.debounce(timeoutMillis: Long, currentTimeProvider: DateTimeProvider): Flow<T> = flow {
    var previousArrival: Long? = null
    collect { value ->
        val now = currentTimeProvider.epochTime
        val last = previousArrival
        previousArrival = now
        if (last == null || now - last >= timeoutMillis) emit(value)
    }
}
