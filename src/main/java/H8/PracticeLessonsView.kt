package H8

import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.user.LevelNameDetails
import exercises.ExerciseItem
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
}
