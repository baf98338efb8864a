/*
 * Runs a spoken pronunciation exercise. The loaded exercise's expression goes to the expression
 * view model, and playback goes through the slow-playback strategy. The speech recognizer's state
 * and partial results become the heard text, the listening flag and the filled signal. Once the
 * recognizer holds a Result, evaluation sends that text to the exercise repository and stores each
 * emitted Resource as the shared evaluation, vibrating by the verdict. The factory at the end
 * builds the view model from one provider per constructor argument.
 */
package app.pronunciation

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import answer.SubmittedAnswer
import app.exercise.common.BaseExerciseViewModel
import app.exercise.common.ExerciseViewModel
import app.expression.ExpressionViewModel
import app.settings.flows.AppSettingsRepository
import audio.AudioPlayerViewModel
import audio.SlowAudioPlaybackStrategy
import com.belriria.student.feature.gap.model.ExerciseEvaluation
import com.belriria.student.model.evaluation.EvaluationResult
import com.belriria.student.model.learning.exercise.PronunciationExercise
import com.belriria.student.model.learning.expression.Expression
import crashlytics.CrashlyticsLogger
import exercise.ExerciseRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import permission.PermissionRequester
import permission.PermissionStatus
import resource.Resource
import speech.SpeechRecognizerAdapter
import speech.SpeechRecognizerState
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType

/** What the pronunciation screen needs of its view model. */
interface PronunciationViewModel : ExerciseViewModel {
    /**
     * The expression the screen shows; the implementation exposes the expression view model's own
     * flow.
     */
    val expression: StateFlow<Expression?>

    /** What the recognizer heard, while and after the learner speaks; null before. */
    val heardText: StateFlow<String?>

    /** True while the microphone listens. */
    val isListening: StateFlow<Boolean>

    /** Plays the expression: again right after, slowly. */
    fun onPlayClicked()

    /** Starts listening, or stops it while listening; false, doing nothing, without the microphone permission. */
    fun onRecordClicked(): Boolean
}

/**
 * The exercise, the evaluation state, sharingStarted, processErrors and the repository and
 * coroutine context used in the methods come from BaseExerciseViewModel; speech, permission, slow
 * playback and vibration belong to this class.
 */
class PronunciationViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    audioPlayerViewModel: AudioPlayerViewModel,
    private val expressionViewModel: ExpressionViewModel,
    appSettingsRepository: AppSettingsRepository,
    private val speechRecognizer: SpeechRecognizerAdapter,
    private val permissionRequester: PermissionRequester,
    private val slowAudioPlaybackStrategy: SlowAudioPlaybackStrategy,
    analytics: Analytics,
    private val vibrator: VibrationHelper
) : BaseExerciseViewModel<PronunciationExercise, EvaluationResult>(
    crashlytics, userRepository, exerciseRepository, coroutineContext, audioPlayerViewModel, appSettingsRepository
), PronunciationViewModel {
    /**
     * This changes only when setExpression is called, which here happens in onExerciseLoaded.
     */
    override val expression: StateFlow<Expression?> = expressionViewModel.expression

    /**
     * A finished Result's text takes precedence over the partial result, so the final transcript
     * replaces the live one. With state Listening and partial "hel" this gives "hel"; with state
     * Result("hello") it gives "hello". It stays null until both recognizer flows have emitted.
     */
    override val heardText: StateFlow<String?> =
        combine(speechRecognizer.state, speechRecognizer.partialResult) { state, partial ->
            (state as? SpeechRecognizerState.Result)?.text ?: partial
        }.stateIn(viewModelScope, sharingStarted, null)

    /**
     * Starting counts as listening, so a tap during start-up stops the recognizer rather than
     * starting it a second time.
     */
    override val isListening: StateFlow<Boolean> =
        speechRecognizer.state.map { it is SpeechRecognizerState.Starting || it is SpeechRecognizerState.Listening }
            .stateIn(viewModelScope, sharingStarted, false)

    /** The exercise can be checked once the recognizer has heard something and stopped. */
    override val exerciseIdIfFilled: StateFlow<Long?> =
        combine(exercise.filterNotNull(), speechRecognizer.state) { exercise, state ->
            exercise.id.takeIf { state is SpeechRecognizerState.Result }
        }.stateIn(viewModelScope, sharingStarted, null)

    init {
        // Attaching here ties slow playback to this view model's scope and audio player before any
        // onPlayClicked can reach play.
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)
    }

    override fun onExerciseLoaded(exercise: PronunciationExercise) {
        // This hook of the base class keeps the expression shown in step with the exercise just
        // loaded.
        expressionViewModel.setExpression(exercise.expression)
    }

    override fun onPlayClicked() {
        // Before the exercise has loaded, the tap does nothing.
        exercise.value?.let { slowAudioPlaybackStrategy.play(it.expression.audio) }
    }

    override fun onRecordClicked(): Boolean {
        // With no exercise yet, the method returns true, so only a missing permission makes it
        // return false.
        val exercise = exercise.value ?: return true
        if (permissionRequester.checkRecordAudioPermission() != PermissionStatus.GRANTED) return false
        // The toggle reads the current isListening snapshot and starts recognition in the
        // exercise's target language code.
        if (isListening.value) speechRecognizer.stopListening() else speechRecognizer.startListening(exercise.targetLanguage.code)
        return true
    }

    /** The text heard is evaluated as the exercise's one answer. */
    override fun onEvaluationRequested() {
        val exercise = exercise.value ?: return
        // Only a recognizer in the Result state is evaluated; partial text alone is never sent.
        val heard = (speechRecognizer.state.value as? SpeechRecognizerState.Result)?.text ?: return
        // The base class's coroutine context is added on top of viewModelScope, so the request is
        // cancelled with the view model.
        viewModelScope.launch(coroutineContext) {
            // The caller sees Loading first through onStart, then Success, with failures mapped by
            // processErrors.
            exerciseRepository.evaluate(ExerciseEvaluation(exercise.id, exercise.id, exercise.sessionId, mapOf(0L to SubmittedAnswer(heard, -1L))))
                .map<EvaluationResult, Resource<EvaluationResult>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect {
                    // Each resource, Loading included, replaces the evaluation state the screen
                    // observes.
                    mutableEvaluation.value = it
                    // Vibration happens only once a resource carries data, so Loading and error
                    // resources stay silent.
                    it.data?.let { result -> vibrator.vibrate(if (result.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT) }
                }
        }
    }
}

class PronunciationViewModelImplFactory(
    private val crashlyticsProvider: javax.inject.Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: javax.inject.Provider<UserRepository>,
    private val exerciseRepositoryProvider: javax.inject.Provider<ExerciseRepository>,
    private val coroutineContextProvider: javax.inject.Provider<CoroutineContext>,
    private val audioPlayerViewModelProvider: javax.inject.Provider<AudioPlayerViewModel>,
    private val expressionViewModelProvider: javax.inject.Provider<ExpressionViewModel>,
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>,
    private val speechRecognizerProvider: javax.inject.Provider<out SpeechRecognizerAdapter>,
    private val permissionRequesterProvider: javax.inject.Provider<out PermissionRequester>,
    private val slowAudioPlaybackStrategyProvider: javax.inject.Provider<out SlowAudioPlaybackStrategy>,
    private val analyticsProvider: javax.inject.Provider<out Analytics>,
    private val vibratorProvider: javax.inject.Provider<out VibrationHelper>
) : dagger.internal.Factory<PronunciationViewModelImpl> {
    /**
     * Each get builds a new view model, calling every provider once in constructor order.
     */
    override fun get() = PronunciationViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(), coroutineContextProvider.get(),
        audioPlayerViewModelProvider.get(), expressionViewModelProvider.get(), appSettingsRepositoryProvider.get(),
        speechRecognizerProvider.get(), permissionRequesterProvider.get(), slowAudioPlaybackStrategyProvider.get(),
        analyticsProvider.get(), vibratorProvider.get()
    )
}
