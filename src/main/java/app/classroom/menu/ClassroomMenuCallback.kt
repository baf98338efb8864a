package app.classroom.menu

import classroom.menu.ClassroomMenuItem
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment

/** A click on a row of the classroom menu ([kind] 0): the row's entry goes to the menu's view model. */
class ClassroomMenuCallback(val fragment: ClassroomMenuFragment, val kind: Int) : (Any?, Int) -> Any? {
    override fun invoke(item: Any?, position: Int): Any? {
        fragment.viewModel.onMenuItemClicked(item as ClassroomMenuItem)
        return Unit
    }
}
