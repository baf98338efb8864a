package lessons

/** Where a lesson was started from, as analytics reports it. */
enum class LessonOrigin {
    ONBOARDING,
}
