package answer

/** An answer card of an exercise in its current [state]. */
data class AnswerItem(
    val state: AnswerState = AnswerState.DEFAULT_WHITE,
    val answer: SubmittedAnswer,
    val type: AnswerKind = AnswerKind.DEFAULT,
    val id: Long = answer.id
)

enum class AnswerState { DEFAULT_WHITE, PLACED, SELECTED, CORRECT, INCORRECT }

enum class AnswerKind { DEFAULT }
