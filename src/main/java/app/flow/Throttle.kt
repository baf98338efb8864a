package app.flow

import datetime.DateTimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * [upstream] without the values whose key, by [keySelector], equals that of the last value let
 * through less than [periodMillis] before (a double tap's second action, say).
 */
fun <T> throttle(
    upstream: Flow<T>,
    periodMillis: Long,
    dateTimeProvider: DateTimeProvider,
    keySelector: (T) -> Any?,
): Flow<T> = flow {
    var lastKey: Any? = null
    var lastTime: Long? = null
    upstream.collect { value ->
        val key = keySelector(value)
        val now = dateTimeProvider.epochTime
        val last = lastTime
        if (last == null || key != lastKey || now - last >= periodMillis) {
            lastKey = key
            lastTime = now
            emit(value)
        }
    }
}
