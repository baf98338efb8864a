package classroomparent

import base.BaseView
import com.belriria.student.model.classroom.ClassroomClass
import kotlinx.coroutines.flow.StateFlow

/** What ClassroomActivity and its pages ask of the classroom view model. */
interface ClassroomViewModel : BaseView {
    val classroomClass: StateFlow<ClassroomClass?>

    /** Whether the toolbar menu is shown: only for classes without dktInfo. */
    val showMenu: StateFlow<Boolean>

    fun setChildShowsOverlay(showsOverlay: Boolean)

    fun onBackPressed()

    fun onLessonsClicked()

    fun onSalesClicked()

    fun setClassroom(classroomClass: ClassroomClass)
}
