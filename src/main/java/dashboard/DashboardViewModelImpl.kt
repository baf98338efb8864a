/*
 * Drives the dashboard: it turns a start destination into a navigation event, reloads the user and
 * keeps the classroom tab's open-assignment count. Four coroutines start in init. Refresh events
 * from eventChannel call refresh. UserRefreshed and BadgesChanged on the event bus recount the
 * assignments. AppEvent.Refresh sets the count from the event itself. A successful refresh sends
 * UserRefreshed, so every user reload also recounts the badge.
 */
package dashboard

import androidx.lifecycle.viewModelScope
import app.network.error.ClassroomApiError
import appevents.AppEvent
import base.BaseViewModel
import channel.ActionChannel
import channel.actionChannel
import classroom.ClassroomRepository
import crashlytics.CrashlyticsLogger
import eventbus.EventBus
import flavor.Flavor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import user.UserRepository
import vibration.VibrationHelper

class DashboardViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val classroomRepository: ClassroomRepository,
    private val eventBus: EventBus,
    flavor: Flavor,
    vibrator: VibrationHelper,
) : BaseViewModel(crashlytics, userRepository), DashboardViewModel {

    override val destinations: ActionChannel<Int> = actionChannel(this)

    /**
     * Starts at 0, so the badge shows nothing until the first count or Refresh event.
     */
    private val _openAssignments = MutableStateFlow(0)
    override val openAssignments: StateFlow<Int> = _openAssignments.asStateFlow()

    override val eventChannel: ActionChannel<DashboardViewModel.Event> = actionChannel(this)

    init {
        viewModelScope.launch {
            eventChannel.collect { event ->
                when (event) {
                    DashboardViewModel.Event.Refresh -> refresh()
                }
            }
        }
        viewModelScope.launch {
            eventBus.subscribe(AppEvent.UserRefreshed::class) { updateBadges() }
        }
        viewModelScope.launch {
            eventBus.subscribe(AppEvent.BadgesChanged::class) { updateBadges() }
        }
        viewModelScope.launch {
            eventBus.subscribe(AppEvent.Refresh::class) { _openAssignments.value = it.openAssignments }
        }
    }

    override fun initialize(destination: Int) {
        // Zero means no destination; initialize(0) sends nothing.
        if (destination != 0) destinations.send(destination)
    }

    /** Loads the user from the backend; the badges follow through [AppEvent.UserRefreshed]. */
    override fun refresh() {
        viewModelScope.launch {
            // Registers refresh itself as the retry action under "refreshUser". Each value the
            // fetch emits sends UserRefreshed.
            processErrors(userRepository.fetchUser()) { retry("refreshUser") { refresh() } }
                .collect { eventBus.send(AppEvent.UserRefreshed) }
        }
    }

    /**
     * Counts the open assignments of the user's classes. A student who never joined a class has none, which the
     * backend tells as STUDENT_NOT_FOUND.
     */
    fun updateBadges() {
        viewModelScope.launch {
            // Inside flow { }, getUser runs only once the flow is collected, so its failure is
            // thrown from the flow that processErrors wraps.
            val openAssignments = flow { emitAll(classroomRepository.getClasses(userRepository.getUser().id)) }
                .map { classes -> classes.sumOf { it.openAssignments ?: 0 } }
            processErrors(openAssignments) {
                onError { collector, error ->
                    val noClasses = error is ClassroomApiError && error.code() == ClassroomApiError.Code.STUDENT_NOT_FOUND
                    // For STUDENT_NOT_FOUND this emits 0, clearing the badge, and the lambda
                    // returns false. Any other error returns true without emitting.
                    if (noClasses) collector.emit(0)
                    !noClasses
                }
                retry("updateBottomNavigationViewBadges") { updateBadges() }
            }.onEach { _openAssignments.value = it }.collect()
        }
    }
}
