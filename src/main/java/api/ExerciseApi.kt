/*
 * Three calls post to the same exercises/{id}/evaluations endpoint and differ only in their body
 * and answer types. The caller picks the method that matches the exercise, and the server reads
 * the body shape that method sends.
 */
package api

import app.evaluation.Answer
import app.memory.exercise.MemoryExerciseAnswer
import com.belriria.student.feature.gap.model.ExerciseEvaluation
import com.belriria.student.model.evaluation.EvaluationResult
import evaluationdata.EvaluationData
import request.EvaluationRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** Evaluates answers against the exercise's solution; the body's shape follows the exercise type. */
interface ExerciseApi {
    /**
     * The general form: an EvaluationRequest in, EvaluationData back.
     */
    @POST("exercises/{id}/evaluations")
    suspend fun evaluate(@Path("id") id: Long, @Body request: EvaluationRequest): EvaluationData

    /**
     * The gap-filling form, answered with an EvaluationResult.
     */
    @POST("exercises/{id}/evaluations")
    suspend fun evaluateGaps(@Path("id") id: Long, @Body evaluation: ExerciseEvaluation): EvaluationResult

    /**
     * The memory form, answered with an Answer.
     */
    @POST("exercises/{id}/evaluations")
    suspend fun evaluateMemory(@Path("id") id: Long, @Body answer: MemoryExerciseAnswer): Answer
}
