package app.clock

import xd.g_2
import xd.x0_2

/**
 * Task streams use g_2, except observeState, which uses x0_2 like updates.
 */
interface TaskScheduler {
    fun observeState(): x0_2<Task>
    fun observeEvents(): g_2<Task>
    fun observeErrors(): g_2<Task>
    fun observeUpdates(): x0_2<Update>
    fun observeDone(): g_2<Task>
    fun observeSnapshots(): x0_2<Snapshot>
    fun observeReports(): x0_2<Report>
    fun start(): g_2<Task>
}
