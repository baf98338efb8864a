package eventbus

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * App-wide events between otherwise unrelated parts. An event reaches every subscriber collecting at
 * the time it is sent; nobody receives it later.
 */
class EventBus {

    private val events = MutableSharedFlow<Any>()

    suspend fun send(event: Any) = events.emit(event)

    /** Suspends until cancelled, running [onEvent] for each event of [type]. */
    suspend fun <T : Any> subscribe(type: KClass<T>, onEvent: suspend (T) -> Unit) =
        events.filterIsInstance(type).collect { onEvent(it) }
}
