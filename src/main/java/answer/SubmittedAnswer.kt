package answer

/**
 * An answer as the learner sees it: an option of an exercise, or typed text (id -1), and whether
 * it was found correct.
 */
data class SubmittedAnswer(val text: String, val id: Long, val isCorrect: Boolean = false)
