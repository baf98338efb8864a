/*
 * Lists the navigation requests the search-lessons screen can emit. Cases without data are
 * objects, while the lesson and sales cases carry the arguments their destination needs.
 */
package practice.searchlessons

import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.billing.sales.SalesMode

sealed class SearchLessonsAction {
    data object NavigateBack : SearchLessonsAction()
    data class NavigateToLesson(val lessonArguments: LessonArguments) : SearchLessonsAction()
    data class NavigateToSales(val salesMode: SalesMode) : SearchLessonsAction()
    data object NavigateToShop : SearchLessonsAction()
}
