package answer

import evaluation.Evaluation

/**
 * The state of answer [id] when [selectedAnswerId] is chosen: the others keep [defaultState], the
 * chosen one is SELECTED until [evaluation] marks it CORRECT or INCORRECT.
 */
fun getAnswerState(
    id: Long,
    selectedAnswerId: Long?,
    evaluation: Evaluation?,
    defaultState: AnswerState
): AnswerState = when {
    id != selectedAnswerId -> defaultState
    evaluation == null -> AnswerState.SELECTED
    evaluation.isCorrect -> AnswerState.CORRECT
    else -> AnswerState.INCORRECT
}
