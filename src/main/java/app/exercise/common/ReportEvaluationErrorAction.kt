/*
 * Adapts an error callback into a call to the view model's onEvaluationRequested, which receives
 * no error details.
 */
package app.exercise.common

import com.belriria.student.model.learning.exercise.Exercise
import evaluation.Evaluation

class ReportEvaluationErrorAction(
    private val viewModel: BaseExerciseViewModel<Exercise, Evaluation>
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.onEvaluationRequested()
    }
}
