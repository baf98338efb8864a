/*
 * Declares what the lesson screen and its containers can ask of, and read from, the lesson's view
 * model, on top of BaseView and TaskScheduler. Commands such as openLesson, pauseLesson,
 * resumeLesson, retryLesson and finishLesson drive the lesson as a whole. Exercise calls track
 * which exercise is current, pending or completed, and the on... callbacks report container
 * lifecycle and the user's choices. Results come back through the flow properties rather than
 * return values; getExerciseById is the only function that returns something directly.
 */
package app.lesson

import actions.ActionsProvider
import base.BaseView
import app.clock.TaskScheduler
import app.dialog.DialogState
import app.dialog.content.DialogContent
import app.lesson.items.LessonItems
import app.lesson.mapping.LessonItem
import app.lesson.mapping.LessonState
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonArguments
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.lesson.Lesson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the lesson screen. StateFlow members always hold a current value for the UI, and
 * LessonAction values arrive through actionFlow.
 */
interface LessonViewModel : BaseView, TaskScheduler {
    fun completeExercise()
    fun updateLessonState(state: LessonState)
    fun resumeLesson()

    fun hideLoader()
    fun pauseLesson()
    /**
     * Takes Long?, while exerciseIdFlow exposes a non-null Long, so the implementation decides how
     * a null id shows up there.
     */
    fun setCurrentExerciseId(exerciseId: Long?)
    fun skipExercise()
    fun playExpression(expression: Expression)
    fun selectChoice(choice: Choice)
    fun setPendingExerciseId(exerciseId: Long?)
    fun openLesson(arguments: LessonArguments)
    fun startTimer()
    fun setExerciseCompleted(exerciseId: Long, completed: Boolean)
    fun showNextExercise()
    fun hideKeyboard()
    fun finishLesson()
    fun showTags(expressionId: Int, tags: Set<String>)
    fun showDialog(dialog: DialogState<out DialogContent>)
    fun showFavouriteState(state: FlashCardsPagerViewModelImpl.ExpressionsFavouriteState)
    fun showChoiceDialog(type: ChoiceType)
    fun retryLesson()
    fun showHint()
    fun onStop()
    fun release()

    /**
     * Suspends and returns Any?, so callers must cast the result and handle null.
     */
    suspend fun getExerciseById(id: Long): Any?
    val exercises: StateFlow<List<LessonItems>>
    /**
     * Holds a Lesson or null, not LessonAction values; those arrive through actionFlow.
     */
    val actions: StateFlow<Lesson?>
    val lessonState: StateFlow<LessonState>
    val dialogs: StateFlow<DialogState<DialogContent>>
    val exerciseIdFlow: StateFlow<Long>
    val timeSpent: StateFlow<Long>
    val loadingState: StateFlow<Boolean>
    val playbackAllowed: StateFlow<Boolean>
    val lessonType: StateFlow<LessonType?>
    val audioEnabled: StateFlow<Boolean>
    /**
     * Because this is a SharedFlow, unlike the StateFlow members, the type does not require it to
     * hold a current value for new collectors.
     */
    val timerEvents: SharedFlow<Long>
    val progressEvents: Flow<Long>
    val retryEnabled: StateFlow<Boolean>

    val isAudioPlaying: StateFlow<Boolean>

    /** The actions for the lesson screen, each delivered once. */
    val actionFlow: Flow<LessonAction>

    /** The item of the lesson the item container shows: flash cards, the content or an exercise. */
    val currentItem: StateFlow<LessonItem?>

    /** The name of the lesson's state, again on each change. */
    val state: Flow<String>

    fun onContainerViewCreated()
    fun onContainerResumed()
    fun onContainerPaused()
    fun onPagerBottomSpaceHidden()
    fun onStayInLesson()
    fun onExitDialogChoice(choice: Choice)
    fun onCloseClicked()
    fun onBackPressed()
}
