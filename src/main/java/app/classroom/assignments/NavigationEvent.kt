package app.classroom.assignments

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode

/**
 * This class is sealed, so a when over these four cases needs no else branch. A new case must be
 * handled in every such when.
 */
sealed class NavigationEvent {
    //this is used to navigate to the sales flow
    data class NavigateToSales(val salesMode: SalesMode) : NavigationEvent()

    //this is used to navigate to a lesson
    data class NavigateToLesson(val lessonArguments: LessonArguments) : NavigationEvent()

    //this is used to disable the item animations
    data object DisableItemAnimations : NavigationEvent()

    //this is used to enable the item animations
    data object EnableItemAnimations : NavigationEvent()

}
