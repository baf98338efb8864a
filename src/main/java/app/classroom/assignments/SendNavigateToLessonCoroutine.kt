/*
 * Logs that a classroom lesson was started and viewed. It then asks the fragment to open that
 * lesson by sending a NavigateToLesson event on the view model's actions.
 */
package app.classroom.assignments

import app.dashboard.learn.toLessonType
import assignmentlist.AssignmentItem
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import tracking.AnalyticsSource
import analytics.AnalyticsEvent

internal suspend fun AssignmentsViewModelImpl.sendNavigateToLesson(assignment: AssignmentItem.Lesson) {
  // Both events carry the same lesson id, the same converted lesson type and the CLASSROOM source.
  // Both are logged before the navigation event is sent.
  analytics.log(
    events = arrayOf<AnalyticsEvent>(
      AnalyticsEvent.LessonStarted(assignment.id, assignment.defaultLessonType.toLessonType(), AnalyticsSource.CLASSROOM, false),
      AnalyticsEvent.LessonViewed(assignment.id, assignment.defaultLessonType.toLessonType(), AnalyticsSource.CLASSROOM, false)
    ),
    false
  )
  // The lesson opens as part of its assignment.
  actions.send(
    NavigationEvent.NavigateToLesson(
      LessonArguments(assignment.id, assignment.defaultLessonType.toLessonType(), assignment.assignmentId)
    )
  )
}
