package app.clock

import api.LearningTimeDto
import api.UserApi
import eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import user.UserRepository

/**
 * Counts the user's learning time between [start] and [pause] and syncs it with the backend, which answers with the
 * time used today and, for a user whose free time is limited, the time left. Each sync reports the whole seconds
 * counted since the one before; the rest of a second is kept for the next. A failed sync keeps its seconds too, and
 * its flow fails for the caller to handle.
 */
class LearningTimer(
    private val userApi: UserApi,
    userRepository: UserRepository,
    private val scope: CoroutineScope,
    private val ticker: Ticker,
    eventBus: EventBus,
    private val clock: Clock,
) : TaskScheduler {

    private val mutex = Mutex()
    private val state = MutableStateFlow(Task(usedSeconds = 0, remainingSeconds = null, isRunning = false))
    private val updates = MutableStateFlow(Update.UNINITIALIZED)
    private val snapshots = MutableStateFlow(Snapshot(usedSeconds = 0, remainingSeconds = null, syncedAt = 0))
    private val reports = MutableStateFlow(Report(seconds = 0))
    private val events = MutableSharedFlow<Task>(extraBufferCapacity = BUFFER)
    private val errors = MutableSharedFlow<Task>(extraBufferCapacity = BUFFER)
    private val done = MutableSharedFlow<Task>(extraBufferCapacity = BUFFER)

    /** Milliseconds counted and not yet reported. */
    private var unreportedMillis = 0L

    /** Up to when the running timer has counted; null while it is paused. */
    private var countedUntil: Long? = null
    private var ticks: Job? = null

    override fun observeState(): StateFlow<Task> = state.asStateFlow()

    /** The state after each sync. */
    override fun observeEvents(): Flow<Task> = events.asSharedFlow()

    /** The state at each failed sync. */
    override fun observeErrors(): Flow<Task> = errors.asSharedFlow()

    /** SHOW while the user's time is limited, HIDE when it is not; UNINITIALIZED until the first sync. */
    override fun observeUpdates(): StateFlow<Update> = updates.asStateFlow()

    /** The state when the time left reaches 0 while the timer runs. */
    override fun observeDone(): Flow<Task> = done.asSharedFlow()

    override fun observeSnapshots(): StateFlow<Snapshot> = snapshots.asStateFlow()

    override fun observeReports(): StateFlow<Report> = reports.asStateFlow()

    /** Starts counting, unless the timer already runs, and syncs. */
    override fun start(): Flow<Task> = flow {
        mutex.withLock {
            if (countedUntil == null) {
                countedUntil = clock.now()
                ticks = scope.launch { ticker.ticks(TICK_MILLIS).collect { mutex.withLock { count() } } }
            }
        }
        emit(sync())
    }

    /** Stops counting and syncs what was counted. */
    override fun pause(): Flow<Task> = flow {
        mutex.withLock {
            count()
            countedUntil = null
            ticks?.cancel()
            ticks = null
        }
        emit(sync())
    }

    private suspend fun sync(): Task = mutex.withLock {
        count()
        val seconds = unreportedMillis / 1000
        val status = try {
            userApi.syncLearningTime(LearningTimeDto(seconds))
        } catch (error: Exception) {
            errors.tryEmit(state.value)
            throw error
        }
        unreportedMillis -= seconds * 1000
        snapshots.value = Snapshot(status.usedSeconds, status.remainingSeconds, clock.now())
        reports.value = Report(seconds)
        updates.value = if (status.remainingSeconds == null) Update.HIDE else Update.SHOW
        count()
        state.value.also { events.tryEmit(it) }
    }

    /** Adds the time since the last count, while running, and publishes the state. Call it holding [mutex]. */
    private fun count() {
        val now = clock.now()
        countedUntil?.let {
            unreportedMillis += now - it
            countedUntil = now
        }
        val snapshot = snapshots.value
        val counted = unreportedMillis / 1000
        val previous = state.value
        val next = Task(
            usedSeconds = snapshot.usedSeconds + counted,
            remainingSeconds = snapshot.remainingSeconds?.let { maxOf(0, it - counted) },
            isRunning = countedUntil != null,
        )
        state.value = next
        if (next.isRunning && next.remainingSeconds == 0L && previous.remainingSeconds != 0L) done.tryEmit(next)
    }

    private companion object {
        const val TICK_MILLIS = 1000L
        const val BUFFER = 16
    }
}
