package classroomparent

import actions.ActionsProvider
import app.clock.TaskScheduler
import app.clock.Update
import base.BaseView
import classroom.ClassroomAction
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.StateFlow

/** What ClassroomActivity and its pages ask of the classroom view model. */
interface ClassroomViewModel : BaseView, TaskScheduler, ActionsProvider<ClassroomAction> {
    val classroomClass: StateFlow<ClassroomClass?>

    /** Whether the learning timer's overlay shows: for users without pro, on pages that can show it. */
    val timerVisibility: StateFlow<Update>

    /** Whether the toolbar menu is shown: only for classes without dktInfo. */
    val showMenu: StateFlow<Boolean>

    fun setChildShowsOverlay(showsOverlay: Boolean)

    fun onBackPressed()

    fun onLessonsClicked()

    fun onSalesClicked()

    fun setClassroom(classroomClass: ClassroomClass)
}
