/*
 * Keeps a fill-the-gap exercise's state. It tracks which answer card sits in each gap and builds
 * the screen's model from the exercise, that placement and any evaluation. onExerciseLoaded sizes
 * the placement list to the gap count; until then the list is empty, so taps find no gap and do
 * nothing. onAnswerSelected edits the list until an evaluation state exists. onEvaluationRequested
 * sends one answer per filled gap and writes each resource it gets back into the evaluation state,
 * which locks the cards and recolours the model.
 */
package fillthegap

import androidx.lifecycle.viewModelScope
import answer.AnswerItem
import app.exercise.common.BaseExerciseViewModel
import app.settings.flows.AppSettingsRepository
import youtube.YouTubePlayerViewModel
import audio.AudioPlayerViewModel
import com.belriria.student.model.learning.exercise.FillTheGapExercise
import crashlytics.CrashlyticsLogger
import evaluationdata.EvaluationData
import evaluationdata.UserAnswer
import exercise.ExerciseRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

/**
 * Fill the gap with a video: the learner watches the video and places answer cards in the gaps of its text. Each
 * gap is evaluated with the answer placed in it.
 */
class FillTheGapViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val modelFactory: FillTheGapModelFactoryImpl,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    appSettingsRepository: AppSettingsRepository,
    private val vibrator: VibrationHelper,
    youTubePlayerViewModel: YouTubePlayerViewModel,
    audioPlayerViewModel: AudioPlayerViewModel
) : BaseExerciseViewModel<FillTheGapExercise, EvaluationData>(
    crashlytics, userRepository, exerciseRepository, coroutineContext, audioPlayerViewModel, appSettingsRepository
), FillTheGapViewModel, AudioPlayerViewModel by audioPlayerViewModel, YouTubePlayerViewModel by youTubePlayerViewModel {

    /** The answer placed in each gap, null where the gap is empty. */
    private val placed = MutableStateFlow<List<Long?>>(emptyList())

    /**
     * Started eagerly, and held at null until an exercise arrives because of filterNotNull.
     * Evaluated answers become a map from gap index to correctness: answers (0, true) and (2,
     * false) mark gap 0 CORRECT and gap 2 INCORRECT, and a filled gap 1 stays SELECTED.
     */
    private val model: StateFlow<FillTheGapModel?> = combine(exercise.filterNotNull(), placed, evaluation) { exercise, placed, evaluation ->
        modelFactory.create(exercise, placed, evaluation?.data?.answers?.associate { it.id to it.isCorrect })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override val answerItems: StateFlow<List<AnswerItem>> =
        model.map { it?.answerItems.orEmpty() }.stateIn(viewModelScope, sharingStarted, emptyList())

    override val solvingFieldText: StateFlow<CharSequence> =
        model.map { it?.solvingFieldText ?: "" }.stateIn(viewModelScope, sharingStarted, "")

    /** Filled once every gap holds an answer. */
    override val exerciseIdIfFilled: StateFlow<Long?> =
        model.map { model -> model?.exerciseId?.takeIf { model.filled } }.stateIn(viewModelScope, sharingStarted, null)

    /**
     * Starts at rest, with no progress and no pixels raised.
     */
    private val _dragProgress = MutableStateFlow(0f to 0)

    override val dragProgress: StateFlow<Pair<Float, Int>> = _dragProgress.asStateFlow()

    /**
     * Resets every gap to empty, one slot per run of three or more underscores; two gaps give
     * [null, null]. The audio is prepared but not started.
     */
    override fun onExerciseLoaded(exercise: FillTheGapExercise) {
        placed.value = List(modelFactory.gapCount(exercise)) { null }
        exercise.video?.let(::cueVideo)
        exercise.audio?.let { playAudio(it, playWhenReady = false) }
    }

    override fun onAnswerSelected(item: AnswerItem) {
        // Once any evaluation state is set, taps are ignored.
        if (evaluation.value != null) return
        val gaps = placed.value
        // A card already in a gap is found first, so tapping it takes it back out. Otherwise it
        // goes to the first empty gap, and with no empty gap the tap does nothing. With [7, null,
        // 9], tapping 9 targets gap 2 and tapping 4 targets gap 1.
        val gap = gaps.indexOf(item.id).takeIf { it >= 0 } ?: gaps.indexOf(null).takeIf { it >= 0 } ?: return
        // A new list is assigned so the StateFlow emits; changing the old list in place would not
        // update the model.
        placed.value = gaps.toMutableList().also { it[gap] = if (it[gap] == item.id) null else item.id }
        vibrator.vibrate(VibrationType.TAP)
    }

    override fun onSheetSlide(progress: Float, visibleHeight: Int) {
        // Clamped so the sheet never reports progress past fully open or below rest.
        _dragProgress.value = progress.coerceIn(0f, 1f) to visibleHeight
    }

    override fun onEvaluationRequested() {
        // Does nothing until an exercise is loaded; lessonId must also be set by then, or the !!
        // throws.
        val exercise = exercise.value ?: return
        // Only filled gaps are sent, each as its gap index with the answer id: [7, null, 9] sends
        // (0, 7) and (2, 9).
        val request = EvaluationRequest(
            lessonId.value!!, exercise.id, exercise.sessionId,
            placed.value.mapIndexedNotNull { gap, id -> id?.let { UserAnswer(gap.toLong(), it) } }
        )
        // Loading is emitted first, and each resource then replaces the evaluation state, which
        // blocks further taps and recolours the gaps.
        viewModelScope.launch(coroutineContext) {
            exerciseRepository.evaluate(request)
                .map<EvaluationData, Resource<EvaluationData>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect { resource ->
                    mutableEvaluation.value = resource
                    // Vibrates only when the resource carries data, choosing the pattern by the
                    // overall verdict.
                    resource.data?.let { vibrator.vibrate(if (it.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT) }
                }
        }
    }
}
