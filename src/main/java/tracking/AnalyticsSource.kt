package tracking

/** Where a lesson was started from. */
enum class AnalyticsSource {
    HOME,
    PRACTICE,
    CLASSROOM,
}
