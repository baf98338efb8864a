package results

/** What the learner achieved: [stars] of all lessons, the [streak] of days in a row with learning, the time learned. */
data class LearningResults(val stars: Int, val streak: Int, val timeSpentSeconds: Long)
