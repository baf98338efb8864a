package H8

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.user.LevelNameDetails
import exercises.ExerciseItem
import kotlinx.coroutines.flow.Flow
import base.BaseAction
import base.BaseView
import kotlinx.coroutines.flow.StateFlow
import actions.ActionsProvider

/**
 * State is exposed as StateFlow, so a new collector gets the current value at once.
 */
interface PracticeLessonsView : ActionsProvider<PracticeLessonsEvent>, BaseView {
    fun setLoadingVisible(isVisible: Boolean)
    fun setEmptyVisible(isVisible: Boolean)
    fun showPracticeType(type: PracticeLessonsType)
    fun showErrorState()
    fun showRendaTo(actualLevelNameDetails: LevelNameDetails)
    fun onStart()
    fun onStop()
    fun showLesson(lessonItem: ExerciseItem)
    /**
     * Collected with collectLatest, which republishes every change as a fragment result.
     */
    val canShowOverlays: StateFlow<Boolean>
    val lessons: StateFlow<List<ExerciseItem>>

    /** Errors to show, with their retry. */
    val baseActions: Flow<BaseAction>

    /** The rows of the list: placeholders while loading, then the lessons or the empty row. */
    fun lessonItems(): StateFlow<List<ExerciseItem>> = lessons

    /** The level whose lessons are listed: the learner's own until another one is selected. */
    val levelNameDetails: Flow<LevelNameDetails>

    fun onLevelNameDetailsSelected(levelNameDetails: LevelNameDetails)

    fun onSearchClicked()

    /** Whether the list is taller than the page, and whether it is scrolled to its end. */
    fun setScrollable(isScrollable: Boolean)

    fun setAtBottom(isAtBottom: Boolean)
}
