/*
 * An error callback that answers any Throwable by calling loadLessonsProgress again with the same
 * lesson ids; the error itself is not inspected.
 */
package app.dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl

class ProgressLoadErrorHandler(
    private val viewModel: LearnViewModelImpl,
    private val lessonIds: ArrayList<Long>
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        viewModel.loadLessonsProgress(lessonIds)
    }
}
