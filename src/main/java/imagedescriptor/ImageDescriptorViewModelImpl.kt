/*
 * Runs an exercise where the learner picks one answer for a picture, turning the current exercise,
 * the chosen answer id and the evaluation result into state flows for the screen. Audio and
 * expression calls are forwarded to the injected view models, and playback button presses go
 * through the slow-playback strategy. The init block pushes each new exercise's expression into
 * the expression view model. Selection locks once an evaluation state exists. Evaluation builds a
 * request from the lesson, the exercise and the selection, writes each result to the shared
 * mutable evaluation, and answers it with a vibration.
 */
package imagedescriptor

import crashlytics.CrashlyticsLogger
import androidx.lifecycle.viewModelScope
import answer.AnswerItem
import answer.AnswerState
import answer.SubmittedAnswer
import answer.getAnswerState
import app.exercise.common.BaseExerciseViewModel
import audio.AudioPlayer
import audio.AudioPlayerViewModel
import audio.PlayerState
import audio.SlowAudioPlaybackStrategy
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import com.belriria.student.model.learning.expression.Expression
import evaluation.Evaluation
import evaluationdata.UserAnswer
import exercise.ExerciseRepository
import app.expression.ExpressionViewModel
import flashcard.FlashCardModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.Resource
import exercise.ExerciseType
import request.EvaluationRequest
import app.settings.flows.AppSettingsRepository
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType
import kotlin.coroutines.CoroutineContext

/**
 * The audio and expression interfaces are implemented by Kotlin delegation and also by explicit
 * overrides that forward to the same injected objects, so each call reaches audioPlayerViewModel
 * or expressionViewModel either way.
 */
class ImageDescriptorViewModelImpl<E : ImageDescriptorExercise>(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    private val audioPlayerViewModel: AudioPlayerViewModel,
    private val expressionViewModel: ExpressionViewModel,
    appSettingsRepository: AppSettingsRepository,
    private val slowAudioPlaybackStrategy: SlowAudioPlaybackStrategy,
    private val vibrator: VibrationHelper,
) : BaseExerciseViewModel<E, Evaluation>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository
), ExerciseViewModelBase<E>,
    AudioPlayerViewModel by audioPlayerViewModel,
    ExpressionViewModel by expressionViewModel {

    /**
     * A read-only flow fixed at false, so getShowSeekbarForPlayer never reports a seekbar for this
     * screen.
     */
    private val showSeekbarForPlayer = MutableStateFlow(false).asStateFlow()

    /**
     * Null until the learner taps an answer; selectAnswer stops changing it once an evaluation
     * state is set.
     */
    private val _selectedAnswerId = MutableStateFlow<Long?>(null)
    val selectedAnswerId: StateFlow<Long?> = _selectedAnswerId.asStateFlow()

    /**
     * Emits only after both the exercise and the expression are non-null, and stays null before
     * that. The translation is shown only for the translate type, and the play button only when
     * the exercise has audio.
     */
    private val flashCardModel: StateFlow<FlashCardModel?> = combine(
        exercise.filterNotNull(),
        expressionViewModel.expression.filterNotNull()
    ) { exercise, expression ->
        FlashCardModel(
            expression = expression,
            showFavouriteButton = false,
            showExpressionTranslation = exercise.type == ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE,
            showPlayButton = exercise.audio != null
        )
    }.stateIn(viewModelScope, sharingStarted, null)

    /**
     * Stays null until both an exercise and a selected answer exist, then carries the exercise id.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> = combine(exercise.filterNotNull(), selectedAnswerId.filterNotNull()) { exercise, _ ->
        exercise.id
    }
        .stateIn(viewModelScope, sharingStarted, null)

    /**
     * Rebuilt whenever the exercise, the selection or the evaluation changes. The evaluation's
     * data is null before any request and while no data has arrived, and it is handed to
     * getAnswerState with the answer and selected ids.
     */
    private val answers = combine(
        exercise.filterNotNull(), selectedAnswerId, evaluation
    ) { exercise, selectedId, evaluationState ->
        val result = evaluationState?.data
        // An exercise without potential answers yields an empty list; every item is wrapped with
        // its submitted flag set to false.
        exercise.potentialAnswers?.map { answer ->
            AnswerItem(
                state = getAnswerState(
                    id = answer.id,
                    selectedAnswerId = selectedId,
                    result,
                    AnswerState.DEFAULT_WHITE
                ),
                answer = SubmittedAnswer(answer.text, answer.id, false)
            )
        } ?: emptyList()
    }.stateIn(viewModelScope, sharingStarted, emptyList())

    /**
     * Holds an empty string until the first non-null exercise arrives, then its instructions.
     */
    private val title = exercise
        .filterNotNull()
        .map { it.instructions }
        .stateIn(viewModelScope, sharingStarted, "")

    init {
        // Hands the strategy the view model scope and the audio player before any play call can
        // reach it.
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)

        // Keeps the expression in sync with the current exercise
        viewModelScope.launch {
            exercise.filterNotNull().collect {
                expressionViewModel.setExpression(it.expression)
                // Only the translate type triggers a refresh after the expression is set.
                if (it.type == ExerciseType.WHAT_IS_ON_THE_PICTURE_TRANSLATE) {
                    expressionViewModel.refreshExpression()
                }
            }
        }
    }

    /**
     * Suspends until an exercise is non-null, then returns its audio, which may itself be null.
     */
    override suspend fun getCurrentAudio(): Audio? = exercise.filterNotNull().map { it.audio }.first()


    override fun stopPlayback() = audioPlayerViewModel.stopPlayback()

    override fun selectAnswer(id: Long) {
        // Any evaluation state, including Loading, locks the choice, so the answer cannot change
        // during or after evaluation.
        if (mutableEvaluation.value != null) return
        _selectedAnswerId.value = id
        vibrator.vibrate(VibrationType.TAP)
    }

    override fun getAnswers(): StateFlow<List<AnswerItem>> = answers
    override fun seekTo(position: Int) = audioPlayerViewModel.seekTo(position)
    override fun isPlaying(): StateFlow<Boolean> = audioPlayerViewModel.isPlaying()
    /**
     * Launched because getCurrentAudio suspends; nothing plays when the exercise has no audio.
     */
    override fun onPlaybackButtonClicked() {
        viewModelScope.launch {
            getCurrentAudio()?.let {
                slowAudioPlaybackStrategy.play(it)
            }
        }
    }

    override fun pausePlayback() = audioPlayerViewModel.pausePlayback()
    override fun setLooping(looping: Boolean) = audioPlayerViewModel.setLooping(looping)

    override fun startPlayback() = audioPlayerViewModel.startPlayback()

    override fun getShowSeekbarForPlayer(): StateFlow<Boolean> = showSeekbarForPlayer

    override fun isSlowPlaybackEnabled(): StateFlow<Boolean> = audioPlayerViewModel.isSlowPlaybackEnabled()

    override fun onExpressionChanged() = expressionViewModel.refreshExpression()
    override fun onEvaluationRequested() {
        viewModelScope.launch(backgroundContext) {
            // The request waits for the lesson id, the exercise and the selection to all be
            // non-null. distinctUntilChanged drops repeated identical requests, and flatMapLatest
            // cancels a running evaluate call when a new request arrives.
            processErrors(
                combine(lessonId.filterNotNull(), exercise.filterNotNull(), selectedAnswerId.filterNotNull()) { lessonId, exercise, selected ->
                    EvaluationRequest(
                        lessonId = lessonId,
                        exerciseId = exercise.id,
                        sessionId = exercise.sessionId,
                        submitedAnswers = listOf(UserAnswer(payload = -1, id = selected))
                    )
                }.distinctUntilChanged().flatMapLatest { evaluationRequest ->
                    exerciseRepository.evaluate(evaluationRequest)
                }.map { evaluation ->
                    Resource.Success(evaluation)
                }.onStart<Resource<Evaluation>> {
                    // Emitted first, so mutableEvaluation becomes non-null at once and
                    // selectAnswer is locked before the result arrives.
                    emit(Resource.Loading(0))
                }
            ).collect { state ->
                mutableEvaluation.value = state
                // Vibrates for each state that carries evaluation data, choosing CORRECT when
                // isCorrect is true and INCORRECT otherwise.
                state.data?.also { evaluation ->
                    vibrator.vibrate(
                        if (evaluation.isCorrect) {
                            VibrationType.CORRECT
                        } else {
                            VibrationType.INCORRECT
                        }
                    )
                }
            }
        }
    }

    override fun getPlayerState(): StateFlow<PlayerState> = audioPlayerViewModel.getPlayerState()
    override fun getTitle() = title
    override fun setSlowPlayback(it: Boolean) = audioPlayerViewModel.setSlowPlayback(it)
    override fun setAudioPlayer(audioPlayer: AudioPlayer) = audioPlayerViewModel.setAudioPlayer(audioPlayer)
    override fun playAudio(audio: Audio, playWhenReady: Boolean) = audioPlayerViewModel.playAudio(audio, playWhenReady)
    override fun queueAudio(audio: Audio, isSlowPlayback: Boolean) = audioPlayerViewModel.queueAudio(audio, isSlowPlayback)
    override fun getFlashCardModel(): StateFlow<FlashCardModel?> = flashCardModel
    /**
     * The init collector replaces this expression whenever the exercise flow emits a new exercise.
     */
    override fun setExpression(expression: Expression) = expressionViewModel.setExpression(expression)
}
