package expressionlistfragment

import exercises.ExerciseItem

/**
 * The view type of a lesson row of a practice page ([kind] 1) or of the search (2): 0 a lesson,
 * 2 the empty row, 4 a placeholder, 5 the row below the results while the next page loads.
 */
class LessonSortLambda(kind: Int) : (ExerciseItem) -> Any? {
    override fun invoke(item: ExerciseItem): Any? = when (item) {
        is ExerciseItem.Exercise -> if (item.isPlaceholder()) 4 else 0
        is ExerciseItem.Empty -> 2
        ExerciseItem.End -> 5
        is ExerciseItem.Text -> throw IllegalStateException("Lesson lists show no labels")
    }
}
