package dashboard

import base.BaseView
import channel.ActionChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What DashboardActivity asks of its view model. */
interface DashboardViewModel : BaseView {
    /** Reloads the dashboard; the activity calls it on every start except over the starter session. */
    fun refresh()

    /** Opens [destination], a destination id of the dashboard's graph; 0 opens nothing. */
    fun initialize(destination: Int)

    /** The destinations to open, for the activity to navigate to. */
    val destinations: Flow<Int>

    /** The open assignments of the student's classes, the badge of the classroom tab. */
    val openAssignments: StateFlow<Int>

    /** What other screens ask of the dashboard. */
    val eventChannel: ActionChannel<Event>

    sealed interface Event {
        /** Reload the user and the badges. */
        data object Refresh : Event
    }
}
