package feature.userinput

/** How the learner may answer: by typing or speaking, or by typing only. */
enum class InteractionState {
    ENABLED,
    TYPING_ONLY
}
