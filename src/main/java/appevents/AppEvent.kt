package appevents

/** Events the app's parts send each other on the event bus. */
sealed class AppEvent {

    /** The student's classes were loaded; [openAssignments] counts their open assignments. */
    data class Refresh(val openAssignments: Int) : AppEvent()

    data object UserRefreshed : AppEvent()

    data object BadgesChanged : AppEvent()

    data object LearnChanged : AppEvent()

    data object OnboardingChanged : AppEvent()
}
