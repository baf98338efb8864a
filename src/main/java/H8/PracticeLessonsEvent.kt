/*
 * Lists the one-shot commands the practice lessons screen handles: four navigations, each carrying
 * the data its destination needs, and two toggles for list item animations. Because the class is
 * sealed, a when over it can cover every case without an else.
 */
package H8

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.user.LevelNameDetails

sealed class PracticeLessonsEvent {
    data class NavigateToLesson(val lessonArguments: LessonArguments) : PracticeLessonsEvent()
    data object EnableItemAnimations : PracticeLessonsEvent()
    data object DisableItemAnimations : PracticeLessonsEvent()
    data class NavigateToRendaTo(val actualLevelNameDetails: LevelNameDetails) : PracticeLessonsEvent()
    data class NavigateToSales(val salesMode: SalesMode.FetchByPosition) : PracticeLessonsEvent()
    data class NavigateToLessonSearch(val screenType: PracticeLessonsType) : PracticeLessonsEvent()
}
