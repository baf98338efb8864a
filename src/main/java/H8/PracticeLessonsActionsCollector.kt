/*
 * Routes the view model's actions to an ActionHandler bound to this fragment.
 */
package H8

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment

suspend fun PracticeLessonsFragment.subscribeToActions() {
    return viewModel.actions.collect(ActionHandler(this))
}
