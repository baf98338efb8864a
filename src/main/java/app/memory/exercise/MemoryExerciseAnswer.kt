package app.memory.exercise

/** The cards the learner matched, each card id to the id of its partner, and the time it took. */
data class MemoryExerciseAnswer(
    val answerTime: Long,
    val exerciseId: Long,
    val sessionId: String,
    val pairs: Map<Long, Long>
)
