package app.evaluation

import evaluation.Evaluation

/** Evaluation of a memory exercise, with the solution of each pair. */
data class Answer(override val isCorrect: Boolean, val solutions: List<SolutionEntry>) : Evaluation

/** Pair [pairId] and its [solution] text, null when the card's own text is the solution. */
data class SolutionEntry(val pairId: Long, val solution: String?)
