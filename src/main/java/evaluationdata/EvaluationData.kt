package evaluationdata

import evaluation.Evaluation

/**
 * Evaluation of a choice exercise. Each of [answers] is one question, or one chosen option where
 * the exercise has a single question.
 */
data class EvaluationData(override val isCorrect: Boolean, val answers: List<AnswerEvaluation>) : Evaluation

data class AnswerEvaluation(val id: Long, val isCorrect: Boolean)
