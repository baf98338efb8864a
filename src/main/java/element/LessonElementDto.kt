/*
 * Backend shapes of a lesson exercise and its parts: answer options, questions that hold their own
 * options, and memory items.
 */
package element

import app.memory.exercise.MemoryItemPart
import exercise.ExerciseType
import expression.ExpressionDto

/** One exercise of a lesson as the backend sends it; which fields are set depends on [type]. */
data class LessonElementDto(
    val id: Long,
    val sessionId: String,
    val type: ExerciseType,
    val instructions: String?,
    val text: String?,
    val audioUrl: String?,
    val videoId: String?,
    val videoStart: Int?,
    val videoEnd: Int?,
    val expression: ExpressionDto?,
    val answers: List<AnswerOptionDto>?,
    val pairedAnswers: List<AnswerOptionDto>?,
    val questions: List<QuestionDto>?,
    val memoryItems: List<MemoryItemDto>?
)

/**
 * imageUrl defaults to null, so callers building a text-only option may omit it.
 */
data class AnswerOptionDto(val id: Long, val text: String, val imageUrl: String? = null)

/**
 * Each question carries its own answer options, separate from the exercise-level answers.
 */
data class QuestionDto(val id: Long, val text: String, val answers: List<AnswerOptionDto>)

data class MemoryItemDto(
    val id: Long,
    val pairId: Long,
    val part: MemoryItemPart,
    val text: String?,
    val imageUrl: String?,
    val audioUrl: String?
)
