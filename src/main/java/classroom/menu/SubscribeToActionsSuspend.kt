package classroom.menu

import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Carries out the chosen menu entry and closes the menu: lessons and the shop through the
 * classroom's view model, leaving through its confirmation sheet.
 */
class SubscribeToActionsSuspend(private val fragment: ClassroomMenuFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.actions.collect { item ->
            val activity = fragment.requireActivity() as ClassroomActivity
            when (item) {
                ClassroomMenuItem.LESSONS -> activity.viewModel.onLessonsClicked()
                ClassroomMenuItem.SHOP -> activity.viewModel.onSalesClicked()
                ClassroomMenuItem.LEAVE ->
                    ClassroomMenuLeaveFragment().show(activity.supportFragmentManager, ClassroomMenuLeaveFragment::class.java.name)
            }
            fragment.dismiss()
        }
    }
}
