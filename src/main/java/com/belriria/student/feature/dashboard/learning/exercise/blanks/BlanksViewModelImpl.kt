/*
 * Runs a fill-in-the-blanks exercise screen by turning each loaded exercise into a gap model and
 * deriving the solving text, active gap and per-gap answers from the newest model. Text entry,
 * speech and keyboard handling are delegated to userInputViewModel, and most of its methods are
 * forwarded unchanged. Submitting hands the trimmed input to the current model. Evaluation sends
 * the exercise id from the screen, the exercise and the answers to the repository once, stores the
 * result in mutableEvaluation and, on success, marks each gap right or wrong and vibrates. When
 * every gap has an answer, a Ready action is sent and exerciseIdIfFilled exposes the exercise id.
 */
package com.belriria.student.feature.dashboard.learning.exercise.blanks

import androidx.lifecycle.viewModelScope
import channel.ActionChannel
import events.ActionChannelFactory
import crashlytics.CrashlyticsLogger
import audio.AudioPlayerViewModel
import exercise.ExerciseRepository
import app.settings.flows.AppSettingsRepository
import user.UserRepository
import app.exercise.common.BaseExerciseViewModel
import app.exercise.common.ErrorHandlingAction
import com.belriria.student.feature.gap.ChatbotManagerFactory
import com.belriria.student.feature.gap.model.ExerciseChatModel
import com.belriria.student.feature.gap.model.ExerciseEvaluation
import feature.userinput.SubmitButtonState
import feature.userinput.TextInputMode
import feature.userinput.InteractionState
import feature.userinput.TextInputViewModelContract
import keyboard.KeyboardState
import answer.SubmittedAnswer
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.evaluation.EvaluationResult
import answer.AnswerItem
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.BlanksExercise
import resource.Resource
import speech.SpeechHelper
import vibration.VibrationType
import vibration.VibrationHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class BlanksViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    private val fillTheGapModelFactory: ChatbotManagerFactory,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    audioPlayerViewModel: AudioPlayerViewModel,
    appSettingsRepository: AppSettingsRepository,
    private val userInputViewModel: TextInputViewModelContract,
    private val vibrator: VibrationHelper,
) : BaseExerciseViewModel<BlanksExercise, EvaluationResult>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository,
), BlanksViewModelContract, AudioPlayerViewModel by audioPlayerViewModel, TextInputViewModelContract by userInputViewModel {
    // A new gap model is built for every loaded exercise.
    private val model: SharedFlow<ExerciseChatModel> = exercise.filterNotNull().map {
        // Eager sharing with replay 1 keeps the latest model cached, so each model.first() call
        // below returns it at once; before the first exercise arrives, those calls suspend.
        fillTheGapModelFactory.create(viewModelScope, it.sourceText, false)
    }.shareIn(
        viewModelScope,
        SharingStarted.Eagerly,
        replay = 1,
    )
    /**
     * flatMapLatest drops the previous model's text flow when a new model arrives; the value stays
     * null until a model emits.
     */
    private val solvingFieldText =
        model
            .flatMapLatest { it.solvingFieldText }
            .stateIn(
        scope = viewModelScope,
        started = sharingStarted,
        initialValue = null,
    )

    override fun getSolvingFieldText(): StateFlow<CharSequence?> = solvingFieldText

    private val activeGapIndex =
        model
            .flatMapLatest { it.activeGapIndex }
            .stateIn(
        scope = viewModelScope,
        started = sharingStarted,
        initialValue = null,
    )

    override val actions: ActionChannel<BlanksAction> = ActionChannelFactory.create(this)

    /**
     * True only when no gap is active and evaluation has not succeeded: active index 2 gives
     * false, and index null with evaluation Loading gives true.
     */
    override val showCheckButton: StateFlow<Boolean> =
        combine(activeGapIndex, evaluation) { index, state ->
            index == null && state !is Resource.Success
        }
            .stateIn(
                viewModelScope,
                sharingStarted,
                false
            )

    /**
     * Keyed by gap index; it starts as an empty map until a model emits its own map.
     */
    private val selectedAnswerByGapIndex: StateFlow<Map<Long, SubmittedAnswer>> =
        model.flatMapLatest { it.selectedAnswerByGapIndex }.stateIn(
            viewModelScope,
            sharingStarted,
            emptyMap()
        )

    // Every gap has an answer once the answer count reaches the gap count.
    private val filled: Flow<Boolean> =
        combine(
            model.map { it.gapCount },
            selectedAnswerByGapIndex.map { it.size },
        ) { totalGapCount, selectedAnswerCount ->
            totalGapCount == selectedAnswerCount
        }

    /**
     * exercise.first() reads one value from the exercise flow, so a null exercise gives null even
     * when every gap is filled.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> =
        filled
            .map { filled ->
                exercise.first()?.let {
                    if (filled) it.id else null
                }
            }
            .stateIn(
                viewModelScope,
                sharingStarted,
                null
            )

    /**
     * filled emits again on every answer-map change, so Ready is sent on each emission of true,
     * including when an answer is replaced while all gaps stay filled.
     */
    init {
        viewModelScope.launch {
            filled.collect { filled ->
                if (filled) {
                    actions.send(BlanksAction.Ready)
                }
            }
        }
        // Show the answer already given for the gap that becomes active.
        viewModelScope.launch {
            // A null index or a gap with no saved answer both set the input to an empty string, so
            // switching gaps never carries over text typed for another gap.
            activeGapIndex
                .map { index -> index?.let { selectedAnswerByGapIndex.value[it]?.text }.orEmpty() }
                .collect { text -> getInputText().value = text }
        }
    }

    /** The id of the exercise the screen shows, as the screen hands it over. */
    private val exerciseIdFlow = MutableStateFlow<Long?>(null)

    /**
     * This value becomes the first field of ExerciseEvaluation, and onEvaluationRequested waits
     * until it is non-null.
     */
    override fun onExerciseIdChanged(exerciseId: Long?) {
        exerciseIdFlow.value = exerciseId
    }

    override fun getActiveGapIndex(): StateFlow<Long?> {
        return activeGapIndex
    }

    override fun observeButtonState(): StateFlow<SubmitButtonState> {
        return userInputViewModel.observeButtonState()
    }

    override fun observeCharacterLimit(): StateFlow<Int?> {
        return userInputViewModel.observeCharacterLimit()
    }

    override fun observeHints(): StateFlow<List<AnswerItem>> {
        return userInputViewModel.observeHints()
    }

    override fun observeInputMode(): StateFlow<TextInputMode?> {
        return userInputViewModel.observeInputMode()
    }

    override fun observeLoading(): StateFlow<Boolean> {
        return userInputViewModel.observeLoading()
    }

    override fun observeRecognitionResult(): StateFlow<KeyboardState?> {
        return userInputViewModel.observeRecognitionResult()
    }

    override fun observeState(): StateFlow<InteractionState> {
        return userInputViewModel.observeState()
    }

    override fun observeSubmitState(): StateFlow<SubmitButtonState> {
        return userInputViewModel.observeSubmitState()
    }

    override fun onActionClicked(state: InteractionState) {
        userInputViewModel.onActionClicked(state)
    }

    override fun configureInput(targetLanguage: TargetLanguage, isV2: Boolean, backdrop: Int?) {
        userInputViewModel.configureInput(targetLanguage, isV2, backdrop)
    }

    /**
     * Suspends until a non-null exercise has been loaded.
     */
    override suspend fun getCurrentAudio(): Audio? {
        return exercise.filterNotNull().first().audio
    }

    override fun getSpeechHelper(): SpeechHelper {
        return userInputViewModel.getSpeechHelper()
    }

    override fun getInputText(): MutableStateFlow<String> {
        return userInputViewModel.getInputText()
    }

    override fun getIsEvaluating(): StateFlow<Boolean> {
        return userInputViewModel.getIsEvaluating()
    }

    /**
     * The base handling runs first, and then the input is set up for the exercise's target
     * language.
     */
    override fun onExerciseLoaded(exercise: BlanksExercise) {
        super<BaseExerciseViewModel>.onExerciseLoaded(exercise)
        userInputViewModel.configureInput(exercise.targetLanguage, false, null)
    }

    /**
     * The recognition result is handled before the gap is cleared, so a closing keyboard still
     * reports its state to the input view model.
     */
    override fun onKeyboardVisibilityChanged(keyboardState: KeyboardState) {
        viewModelScope.launch {
            userInputViewModel.handleRecognitionResult(keyboardState)
            if (keyboardState == KeyboardState.CLOSED) {
                // Closing the keyboard clears the current model's active gap.
                model.first().clearActiveGap()
            }
        }
    }

    override fun observeSrEnabled(): StateFlow<Boolean> {
        return userInputViewModel.observeSrEnabled()
    }

    /**
     * Runs on backgroundContext. combine waits until both the screen's exercise id and the
     * exercise are non-null, and onStart emits Loading(0) first, so the screen shows loading while
     * it waits.
     */
    override fun onEvaluationRequested() {
        viewModelScope.launch(backgroundContext) {
            // Every resource collected, including Loading, replaces mutableEvaluation, so the
            // latest stage is always what showCheckButton sees.
            withErrorHandling(
                combine(
                    exerciseIdFlow.filterNotNull(),
                    exercise.filterNotNull(),
                    selectedAnswerByGapIndex,
                ) { exerciseSessionId, exercise, answers ->
                    ExerciseEvaluation(exerciseSessionId, exercise.id, exercise.sessionId, answers)
                }
                    // Only the answers present at request time are evaluated.
                    .take(1)
                    .flatMapLatest(exerciseRepository::evaluate)
                    .map<EvaluationResult, Resource<EvaluationResult>> { Resource.Success(it) }
                    .onStart { emit(Resource.Loading(0)) },
                ErrorHandlingAction(this@BlanksViewModelImpl, null, 0),
            ).collect { resource ->
                mutableEvaluation.value = resource
                if (resource is Resource.Success) {
                    // The per-gap results become a map from gap index to correctness; for example
                    // [(0, true), (1, false)] gives {0=true, 1=false}. If a gap index repeats,
                    // associate keeps the last entry.
                    val results = resource.data.gapResults.associate { it.gapIndex to it.isCorrect }
                    model.first().showResults(results)
                    // The vibration follows the overall isCorrect flag, not the individual gaps.
                    vibrator.vibrate(if (resource.data.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT)
                }
            }
        }
    }

    override fun selectGap(index: Int) {
        // Launched so the call waits for a model when none has been built yet.
        viewModelScope.launch { model.first().selectGap(index) }
    }

    override fun startListening() {
        userInputViewModel.startListening()
    }

    override fun switchSpecialCharactersCase() {
        userInputViewModel.switchSpecialCharactersCase()
    }

    override fun onSubmitButtonClicked() {
        viewModelScope.launch {
            // Whitespace-only input trims to "" and is ignored, so an empty answer is never
            // submitted to a gap.
            val input = getInputText().first()?.trim()
            if (input.isNullOrEmpty()) {
                return@launch
            }

            // The trimmed input goes to the current model as a SubmittedAnswer, with -1L and false
            // as its other two fields.
            model.first().submitAnswer(SubmittedAnswer(input, -1L, false))
            // Listening is restarted through the input view model after each accepted answer.
            startListening()
        }
    }
}
