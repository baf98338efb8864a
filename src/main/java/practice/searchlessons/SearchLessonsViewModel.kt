/*
 * Declares what the search-lessons screen reads and calls. It offers state flows for the list, the
 * lesson type, the search text and the timer, plus event methods for scrolling, paging, clicks and
 * search. It also extends TaskScheduler.
 */
package practice.searchlessons

import app.clock.TaskScheduler
import app.clock.Update
import base.BaseView
import channel.ActionChannel
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import exercises.ExerciseItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SearchLessonsViewModel : BaseView, TaskScheduler {
    val actions: ActionChannel<SearchLessonsAction>
    fun setAtBottom(atBottom: Boolean)
    val listItems: StateFlow<List<ExerciseItem>>
    fun onBackPressed()
    fun loadNextPage()
    fun onItemClicked(exercise: ExerciseItem)
    val practiceLessonType: StateFlow<PracticeLessonsType?>
    fun setListHeightCompletelyFilled(isCompletelyFilled: Boolean)
    fun setScreenType(screenType: PracticeLessonsType)
    fun onSearchOpened()
    fun clearLevelContent()
    fun clearSearchText()
    /**
     * Exposed as a MutableStateFlow, so the screen can write the search text directly instead of
     * through a setter.
     */
    val searchText: MutableStateFlow<String>

    /** Whether the timer overlay shows: never for pro learners, else unless the whole list is scrolled through. */
    val timerVisibility: StateFlow<Update>
}
