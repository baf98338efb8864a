package channel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off actions from a view model to its screen. Each action reaches exactly one collector, once;
 * actions sent while nobody collects wait, in order, until a collector comes.
 */
class ActionChannel<A> : Flow<A>, AutoCloseable {

    private val channel = Channel<A>(Channel.UNLIMITED)
    private val actions = channel.receiveAsFlow()

    /** Never suspends; after [close] the action is dropped. */
    fun send(action: A) {
        channel.trySend(action)
    }

    fun trySend(action: A) = send(action)

    fun dispatch(action: A) = send(action)

    override suspend fun collect(collector: FlowCollector<A>) = actions.collect(collector)

    /** Ends every collection once the waiting actions are delivered. */
    override fun close() {
        channel.close()
    }
}

/** With an [owner], the channel is closed when the owner is cleared. */
fun <A> actionChannel(owner: ViewModel? = null): ActionChannel<A> =
    ActionChannel<A>().also { owner?.addCloseable(it) }
