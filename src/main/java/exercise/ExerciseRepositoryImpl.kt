/*
 * Forwards each evaluation to ExerciseApi, passing the exercise id read from the argument together
 * with the argument itself, and wraps the reply in a flow.
 */
package exercise

import api.ExerciseApi
import app.evaluation.Answer
import app.memory.exercise.MemoryExerciseAnswer
import com.belriria.student.feature.gap.model.ExerciseEvaluation
import com.belriria.student.model.evaluation.EvaluationResult
import evaluationdata.EvaluationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import request.EvaluationRequest

class ExerciseRepositoryImpl(private val exerciseApi: ExerciseApi) : ExerciseRepository {

    /**
     * The flow is cold, so the API call runs again on each collection. A failing call reaches the
     * collector as an exception, not as an emitted value.
     */
    override fun evaluate(request: EvaluationRequest): Flow<EvaluationData> = flow {
        emit(exerciseApi.evaluate(request.exerciseId, request))
    }

    override fun evaluate(evaluation: ExerciseEvaluation): Flow<EvaluationResult> = flow {
        emit(exerciseApi.evaluateGaps(evaluation.exerciseId, evaluation))
    }

    override fun evaluate(answer: MemoryExerciseAnswer): Flow<Answer> = flow {
        emit(exerciseApi.evaluateMemory(answer.exerciseId, answer))
    }
}
