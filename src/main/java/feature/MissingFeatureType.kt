package feature

/** Features the profile teases that the app does not have yet. */
enum class MissingFeatureType {
    CERTIFICATES,
    LEADERBOARD,
}
