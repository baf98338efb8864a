package expression

/**
 * The learner's statistics on the vocabulary page: [progress] is the share of the target language's
 * expressions in active use (0 to 1), [vocabularyLevel] their number, [vocabularyImprovement] the
 * number of expressions met but not yet active, [grammarStrength] the percentage of grammar lessons done.
 */
data class ExpressionStatistics(
    val progress: Float,
    val vocabularyLevel: Int,
    val vocabularyImprovement: Int,
    val grammarStrength: Int
)

/** A topic the target language's expressions are grouped by. */
data class ExpressionCategory(val id: Long, val name: String)
