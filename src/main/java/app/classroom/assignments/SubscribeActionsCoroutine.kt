/*
 * Sends every view-model action to an ActionCollector for this fragment until the coroutine is
 * cancelled.
 */
package app.classroom.assignments

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment

internal suspend fun AssignmentsFragment.subscribeToActions() {
  viewModel.actions.collect(ActionCollector(this))
}
