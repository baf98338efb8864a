/*
 * The three evaluate overloads are chosen by argument type, one for each answer kind: choice
 * requests, gap evaluations and memory answers.
 */
package exercise

import app.evaluation.Answer
import app.memory.exercise.MemoryExerciseAnswer
import com.belriria.student.feature.gap.model.ExerciseEvaluation
import com.belriria.student.model.evaluation.EvaluationResult
import evaluationdata.EvaluationData
import kotlinx.coroutines.flow.Flow
import request.EvaluationRequest

/** Evaluates exercise answers; each flow emits the one evaluation and completes. */
interface ExerciseRepository {
    /**
     * EvaluationData holds the overall verdict and, in answers, one verdict for each question or
     * chosen option.
     */
    fun evaluate(request: EvaluationRequest): Flow<EvaluationData>

    fun evaluate(evaluation: ExerciseEvaluation): Flow<EvaluationResult>

    fun evaluate(answer: MemoryExerciseAnswer): Flow<Answer>
}
