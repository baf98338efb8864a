package skeleton

/** The kind of a lesson as a level's outline names it. */
enum class ExerciseText {
    CHAT_BOT,
    AI_CHAT_BOT,
    EXPRESSION_LEARNER,
    GRAMMAR,
    CHECKPOINT,
    AUDIO,
    VIDEO,
    BONUS,
    PRONUNCIATION,
    PA_EXAM_FOR_TOPIC,
    PA_EXAM_FOR_LEVEL
}
