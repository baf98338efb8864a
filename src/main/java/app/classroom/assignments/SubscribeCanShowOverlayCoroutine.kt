/*
 * Copies each overlay-visibility value from this screen's view model into the classroom view model
 * until the coroutine is cancelled.
 */
package app.classroom.assignments

import com.belriria.student.feature.classroom.assignments.AssignmentsFragment

internal suspend fun AssignmentsFragment.subscribeToCanShowOverlayViews() {
  viewModel.canShowOverlayViewsFlow.collect(classroomViewModel::setChildShowsOverlay)
}
