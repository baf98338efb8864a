package app.clock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Task streams use Flow, except observeState, which uses StateFlow like updates.
 */
interface TaskScheduler {
    fun observeState(): StateFlow<Task>
    fun observeEvents(): Flow<Task>
    fun observeErrors(): Flow<Task>
    fun observeUpdates(): StateFlow<Update>
    fun observeDone(): Flow<Task>
    fun observeSnapshots(): StateFlow<Snapshot>
    fun observeReports(): StateFlow<Report>
    fun start(): Flow<Task>
    fun pause(): Flow<Task>
}
