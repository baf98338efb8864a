package events

/** Events on the app's EventBus. */
sealed class Event {
    /** A finished lesson earned the learner experience points. */
    data object EarnedXPEvent : Event()
}
