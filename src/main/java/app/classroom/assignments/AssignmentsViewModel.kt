/*
 * Declares what the assignments screen needs from its view model. It pages assignment lists and
 * emits navigation events and base actions. It also exposes the items to show and an
 * overlay-visibility flag, with entry points for opening a class's assignments for a child and for
 * handling a tapped item.
 */
package app.classroom.assignments

import actions.ActionsProvider
import app.clock.TaskScheduler
import assignmentlist.AssignmentItem
import app.classroom.model.Assignment
import base.BaseAction
import base.BaseView
import classroom.paging.Pager
import com.belriria.student.model.classroom.AssignmentsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AssignmentsViewModel : Pager<List<Assignment>>, BaseView, ActionsProvider<NavigationEvent>,
  TaskScheduler {
  val baseActions: Flow<BaseAction>

  val assignmentItems: StateFlow<List<AssignmentItem>>

  fun setCanShowOverlayViews(canShowOverlayViews: Boolean): Unit

  fun setScrollable(isScrollable: Boolean): Unit

  val canShowOverlayViewsFlow: StateFlow<Boolean>

  fun openAssignments(
    assignmentsType: AssignmentsType,
    classId: String,
    childId: String
  ): Unit

  fun onAssignmentSelected(item: AssignmentItem): Unit
}
