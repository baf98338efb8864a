package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import channel.ActionChannel
import channel.actionChannel
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import user.UserRepository
import kotlin.coroutines.CoroutineContext

/** Base of the app's view models: how their flows' errors are handled, and what they share. */
abstract class BaseViewModel(
    private val crashlytics: CrashlyticsLogger,
    val userRepository: UserRepository,
) : ViewModel() {

    /** Actions any view model may send to its screen: problem reports and errors to show. */
    val baseActions: ActionChannel<BaseAction> = actionChannel(this)

    /** Where view models run work off the main thread. */
    val backgroundContext: CoroutineContext = Dispatchers.IO

    /**
     * How view models share their state flows: while collected and for 5 s after, so that a
     * configuration change does not restart them.
     */
    val sharingStarted: SharingStarted = SharingStarted.WhileSubscribed(5_000)

    fun sharingStarted(): SharingStarted = sharingStarted

    /**
     * [flow] with its errors handled as [configure] sets up the [EventChannelListener]: each error
     * is recorded, passed to the listener's error handler and, unless that returns false, sent to
     * the screen as [BaseAction.Error] with the listener's retry. The flow then ends.
     */
    fun <T> processErrors(flow: Flow<T>, configure: EventChannelListener.() -> Any? = {}): Flow<T> {
        val listener = EventChannelListener().apply { configure() }
        return flow
            .onCompletion { cause -> listener.completion?.invoke(cause) }
            .catch { error ->
                crashlytics.recordException(error)
                @Suppress("UNCHECKED_CAST")
                val show = listener.errorHandler?.invoke(this as FlowCollector<Any?>, error) ?: true
                if (show) {
                    val retry = listener.retryHandler?.let { handler -> { rerun(handler, error) } }
                    baseActions.send(
                        BaseAction.Error(error, listener.jobName, listener.groupName, listener.messageParams, retry)
                    )
                }
            }
    }

    @JvmName("processFlowErrors")
    fun <T> Flow<T>.processErrors(configure: EventChannelListener.() -> Any?): Flow<T> =
        processErrors(this, configure)

    fun <T> withErrorHandling(flow: Flow<T>, configure: EventChannelListener.() -> Any? = {}): Flow<T> =
        processErrors(flow, configure)

    /** [handler] decides on each error as the listener's error handler does. */
    fun <T> Flow<T>.handleErrors(handler: suspend (Throwable) -> Boolean): Flow<T> =
        processErrors(this) { onError { _, error -> handler(error) } }

    /** [retry] runs the job again when the user retries the shown error. */
    fun <T> Flow<T>.retryOnError(retry: suspend (Throwable) -> Unit): Flow<T> =
        processErrors(this) { onRetry(retry) }

    private fun rerun(handler: suspend (Throwable) -> Unit, error: Throwable) {
        viewModelScope.launch { handler(error) }
    }

    /**
     * How the errors of one job are handled, set up in the block given to [processErrors]. After
     * the settings come the other names callers use for them.
     */
    class EventChannelListener internal constructor() {
        internal var jobName: String? = null
        internal var groupName: String? = null
        internal var messageParams: Map<String, String> = emptyMap()
        internal var errorHandler: (suspend (FlowCollector<Any?>, Throwable) -> Boolean)? = null
        internal var retryHandler: (suspend (Throwable) -> Unit)? = null
        internal var completion: (suspend (Throwable?) -> Unit)? = null

        /**
         * [handler] runs first on each error and may emit into the flow; returning false means it
         * dealt with the error, and nothing is shown.
         */
        fun onError(handler: suspend (FlowCollector<Any?>, Throwable) -> Boolean) {
            errorHandler = handler
        }

        /** Names the job; [handler] runs it again when the user retries the shown error. */
        fun retry(name: String, handler: suspend (Throwable) -> Unit) {
            jobName = name
            retryHandler = handler
        }

        /** [retry] for a job without a name. */
        fun onRetry(handler: suspend (Throwable) -> Unit) {
            retryHandler = handler
        }

        /** [action] runs when the flow ends, with its error or null. */
        fun onCompletion(action: suspend (Throwable?) -> Unit) {
            completion = action
        }

        /** Jobs of one group share one error message on screen. */
        fun setGroup(group: String) {
            groupName = group
        }

        /** Values for the placeholders of the error message. */
        fun params(params: Map<String, String>) {
            messageParams = params
        }

        fun onStart(handler: suspend (FlowCollector<Any?>, Throwable) -> Boolean) = onError(handler)
        fun registerDefault(handler: suspend (FlowCollector<Any?>, Throwable) -> Boolean) = onError(handler)
        fun launch(handler: suspend (FlowCollector<Any?>, Throwable) -> Boolean) = onError(handler)

        fun launch(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
        fun launchNamed(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
        fun onEvent(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
        fun on(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
        fun register(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
        fun registerNamed(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
        fun addHandler(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
        fun execute(name: String, handler: suspend (Throwable) -> Unit) = retry(name, handler)
    }
}
