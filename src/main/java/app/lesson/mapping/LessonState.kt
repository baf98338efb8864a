package app.lesson.mapping

/** Where the learner is in the lesson. */
enum class LessonState {
    LOADING,
    IN_PROGRESS,
    PAUSED,
    FINISHED,
}
