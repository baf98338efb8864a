package request

import evaluationdata.UserAnswer

/** The options chosen in exercise [exerciseId] of lesson [lessonId], sent for evaluation. */
data class EvaluationRequest(
    val lessonId: Long,
    val exerciseId: Long,
    val sessionId: String,
    val submitedAnswers: List<UserAnswer>
)
