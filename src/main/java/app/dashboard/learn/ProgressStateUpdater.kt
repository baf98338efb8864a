/*
 * Writes each received list into the view model's lessonsProgress with an optimistic
 * compare-and-set loop. When another writer changes the value first, it recomputes from the newer
 * value instead of overwriting it.
 */
package app.dashboard.learn

import app.lesson.mapping.LessonProgress
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl

// Merges the received progress into the state, keyed by lesson id.
class ProgressStateUpdater(
    private val viewModel: LearnViewModelImpl
) : suspend (List<LessonProgress>) -> Unit {

    override suspend fun invoke(progressList: List<LessonProgress>) {
        val state = viewModel.lessonsProgress
        var prev = state.value
        // Entries from the list replace existing ones with the same id, and within the list the
        // last item per id wins. For example, {1:a} with [b(id 1), c(id 2)] gives {1:b, 2:c}.
        var next = prev + progressList.associateBy { it.id }
        // compareAndSet fails if the value changed since it was read, so the loop re-reads and
        // rebuilds until the merge lands on the current map.
        while (!state.compareAndSet(prev, next)) {
            prev = state.value
            next = prev + progressList.associateBy { it.id }
        }
    }
}
