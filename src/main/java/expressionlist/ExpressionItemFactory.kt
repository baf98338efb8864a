package expressionlist

import app.exercise.ExerciseFeedback

/** The view type of an expression list row ([kind] 0): 0 an expression, 1 the header, 2 loading, 3 empty, 4 a placeholder. */
class ExpressionItemFactory(kind: Int) : (ExerciseFeedback) -> Any? {
    override fun invoke(item: ExerciseFeedback): Any? = when (item) {
        is ExerciseFeedback.ExerciseAnswer -> 0
        is ExerciseFeedback.Header -> 1
        ExerciseFeedback.Loading -> 2
        ExerciseFeedback.Empty -> 3
        is ExerciseFeedback.Placeholder -> 4
    }
}
