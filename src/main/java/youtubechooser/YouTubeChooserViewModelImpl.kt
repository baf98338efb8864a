/*
 * Runs the YouTube chooser exercise. The loaded exercise's video is cued into the player view
 * model this class delegates to, and the single picked answer id is kept in selectedId. The answer
 * list is derived from the exercise, that pick and the evaluation. Evaluation sends the pick as
 * the only answer and stores each resource in mutableEvaluation; picks are ignored once evaluation
 * holds a value.
 */
package youtubechooser

import androidx.lifecycle.viewModelScope
import answer.AnswerItem
import answer.AnswerState
import app.exercise.common.BaseExerciseViewModel
import youtube.YouTubePlayerViewModel
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise
import crashlytics.CrashlyticsLogger
import evaluationdata.EvaluationData
import evaluationdata.UserAnswer
import exercise.ExerciseRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import request.EvaluationRequest
import resource.Resource
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

/** The YouTube chooser: the learner watches a part of a video and picks the answer to its question. */
class YouTubeChooserViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    youTubePlayerViewModel: YouTubePlayerViewModel,
    private val vibrator: VibrationHelper
) : BaseExerciseViewModel<YouTubeChooserExercise, EvaluationData>(crashlytics, userRepository, exerciseRepository, coroutineContext),
    YouTubeChooserViewModel, YouTubePlayerViewModel by youTubePlayerViewModel {

    /**
     * Null until the learner picks; only one id is held, and a new pick overwrites it.
     */
    private val selectedId = MutableStateFlow<Long?>(null)

    /** The picked answer is selected, then right or wrong once evaluated. */
    override val answers: StateFlow<List<AnswerItem>> =
        combine(exercise.filterNotNull(), selectedId, evaluation) { exercise, selected, evaluation ->
            val verdict = evaluation?.data?.let { data -> data.answers.firstOrNull { it.id == selected }?.isCorrect ?: data.isCorrect }
            // The verdict is the evaluated answer whose id equals the pick, falling back to the
            // overall isCorrect. For example, if there is no entry for pick 5 and isCorrect is
            // false, card 5 shows INCORRECT.
            exercise.potentialAnswers.map {
                // Only the picked card changes state; all others stay DEFAULT_WHITE even after
                // evaluation.
                val state = when {
                    it.id != selected -> AnswerState.DEFAULT_WHITE
                    verdict == null -> AnswerState.SELECTED
                    verdict -> AnswerState.CORRECT
                    else -> AnswerState.INCORRECT
                }
                AnswerItem(state, it)
            }
        }.stateIn(viewModelScope, sharingStarted, emptyList())

    /**
     * Emits the exercise id once a pick exists, and null before that.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> = combine(exercise.filterNotNull(), selectedId) { exercise, selected ->
        exercise.id.takeIf { selected != null }
    }.stateIn(viewModelScope, sharingStarted, null)

    override fun onExerciseLoaded(exercise: YouTubeChooserExercise) {
        // Goes through the delegated cueVideo, so the video flow shows the exercise's video.
        cueVideo(exercise.video)
    }

    override fun onButtonClicked(id: Long) {
        // Picks after evaluation are ignored; picking the same id again still plays a tap.
        if (evaluation.value != null) return
        selectedId.value = id
        vibrator.vibrate(VibrationType.TAP)
    }

    override fun onEvaluationRequested() {
        val exercise = exercise.value ?: return
        // Nothing is sent without a loaded exercise and a pick.
        val selected = selectedId.value ?: return
        val request = EvaluationRequest(lessonId.value!!, exercise.id, exercise.sessionId, listOf(UserAnswer(-1, selected)))
        viewModelScope.launch(coroutineContext) {
            // Loading(0) is emitted first, then the Success, and the stream then passes through
            // the base class's processErrors.
            exerciseRepository.evaluate(request)
                .map<EvaluationData, Resource<EvaluationData>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect { resource ->
                    mutableEvaluation.value = resource
                    // Vibrates only for a resource that carries data, following the overall
                    // isCorrect.
                    resource.data?.let { vibrator.vibrate(if (it.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT) }
                }
        }
    }
}
