/*
 * Loads progress for the given lesson ids. It fetches the lessons, hands them to
 * observeLessonProgress together with a kind 0 LearnLambda, and applies each emitted list through
 * ProgressStateUpdater. collectLatest cancels an update still running when a newer list arrives.
 */
package app.dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import kotlinx.coroutines.flow.collectLatest

class ProgressLoadCoroutine(
    private val viewModel: LearnViewModelImpl,
    private val lessonIds: ArrayList<Long>
) {

    suspend operator fun invoke() {
        viewModel.observeLessonProgress(
            viewModel.lessonRepository.fetchLessons(lessonIds),
            LearnLambda(
                viewModel,
                lessonIds
            )
        ).collectLatest(ProgressStateUpdater(viewModel))
    }
}
