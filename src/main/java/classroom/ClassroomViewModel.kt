/*
 * Holds the state of a classroom screen and turns its clicks into navigation actions. setClassroom
 * stores the class and decides whether the menu shows, and setChildShowsOverlay feeds the overlay
 * flag. timerVisibility combines that flag with the observed user to produce SHOW or HIDE. The
 * class's TaskScheduler members are delegated to the injected learningTimer.
 */
package classroom

import androidx.lifecycle.viewModelScope
import app.clock.TaskScheduler
import app.clock.Update
import base.BaseViewModel
import channel.ActionChannel
import events.ActionChannelFactory
import com.belriria.student.model.classroom.ClassroomClass
import crashlytics.CrashlyticsLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import user.UserRepository

class ClassroomViewModel(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    learningTimer: TaskScheduler
) : BaseViewModel(crashlytics, userRepository), classroomparent.ClassroomViewModel, TaskScheduler by learningTimer {

    override val actions: ActionChannel<ClassroomAction> = ActionChannelFactory.create(this)

    private val _classroomClass: MutableStateFlow<ClassroomClass?> = MutableStateFlow(null)
    override val classroomClass: StateFlow<ClassroomClass?> = _classroomClass.asStateFlow()

    private val canCurrentChildShowOverlayView: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Stays UNINITIALIZED until both inputs have produced a non-null value, because each input is
     * filtered before combining. It starts eagerly in viewModelScope, so it follows changes even
     * when nothing collects it.
     */
    override val timerVisibility: StateFlow<Update> = combine(
            canCurrentChildShowOverlayView.filterNotNull(),
            userRepository.observeUser(100L).filterNotNull()
    ) { canShowOverlayView, user ->
        when {
            // Pro status wins over the overlay flag: a pro user with showsOverlay true still gets
            // HIDE, while a non-pro user with true gets SHOW.
            user.isPro -> Update.HIDE
            canShowOverlayView -> Update.SHOW
            else -> Update.HIDE
        }
    }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Update.UNINITIALIZED
    )

    private val _showMenu = MutableStateFlow(false)
    override val showMenu: StateFlow<Boolean> = _showMenu.asStateFlow()

    override fun setChildShowsOverlay(showsOverlay: Boolean) {
        canCurrentChildShowOverlayView.value = showsOverlay
    }

    override fun onBackPressed() {
        actions.send(ClassroomAction.NavigateBack)
    }

    override fun onLessonsClicked() {
        actions.send(ClassroomAction.NavigateToLessons)
    }

    override fun onSalesClicked() {
        actions.send(ClassroomAction.NavigateToSales)
    }

    override fun setClassroom(classroomClass: ClassroomClass) {
        _classroomClass.value = classroomClass
        // The menu shows only for classes without dktInfo, and each new classroom recomputes it.
        _showMenu.value = classroomClass.dktInfo == null
    }
}
