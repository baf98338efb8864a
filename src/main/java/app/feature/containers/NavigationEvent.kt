package app.feature.containers

import app.lesson.mapping.LessonItem
import app.lesson.mapping.LessonProgress

/**
 * Navigation requests from the lesson item container. The data objects carry no payload, so every
 * instance of one of them compares equal.
 */
sealed class NavigationEvent {
    data class SetLessonProgress(val lessonProgress: LessonProgress) : NavigationEvent()
    data class NavigateToLessonItem(val lessonId: Long, val lessonItem: LessonItem, val isFirstItem: Boolean) :
        NavigationEvent()

    data class NavigateToLeaveMiniGrammarFeedback(val lessonId: Long, val exerciseId: Long) : NavigationEvent()

    data object NavigateToLessonResultSummary : NavigationEvent()

    data object StartValidationSheetDraggingTooltip : NavigationEvent()

    data object StartValidationSheetMiniGrammarTooltip : NavigationEvent()

    /** The item shown is done: the lesson goes on to its next item. */
    data object NavigateToNextLessonItem : NavigationEvent()

    /** The learner chose to do the lesson again from its first item. */
    data object RestartLesson : NavigationEvent()

    /** The learner asked for the lesson's content (its grammar) over the item shown. */
    data object NavigateToLessonContent : NavigationEvent()
}
