/*
 * Starts a progress load for lessons in the loaded window that have no progress yet. It reads the
 * first progress snapshot and waits for the first non-empty content skeleton. It then slices that
 * skeleton by the load indices and keeps only Lesson ids.
 */
package app.dashboard.learn

import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import lessons.LessonItem

class VisibleLessonsUpdate(
    private val viewModel: LearnViewModelImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val allProgress = viewModel.lessonsProgress.first()
        // The upper index is clamped to the last index: with 10 items, a from-index of 4 and a
        // to-index of 20, the slice covers indices 4..9.
        val lessonIds = viewModel.contentSkeleton
            .filter { it.isNotEmpty() }
            .map { it.slice(viewModel.indexFromLoadItems..viewModel.indexToLoadItems.coerceAtMost(it.lastIndex)) }
            .map { it.filterIsInstance<LessonItem.Lesson>().map { lesson -> lesson.id } }
            .first()

        // Only lessons whose progress has not been loaded yet
        val toFetch = lessonIds.filter { id -> id !in allProgress }
        // No job is launched when every id in the window already has progress.
        if (toFetch.isNotEmpty()) {
            viewModel.launchLessonProgressJob(toFetch)
        }
    }
}
