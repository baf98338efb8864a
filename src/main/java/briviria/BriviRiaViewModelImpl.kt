/*
 * Drives a single-choice exercise: it keeps the chosen answer id, builds the displayed answer list
 * from the loaded exercise, that choice and the evaluation, and sends the choice for evaluation.
 * Selecting writes _selectedAnswerId, which feeds answers and exerciseIdIfFilled. Requesting
 * evaluation reads that id and writes mutableEvaluation, whose value flows back into answers as
 * evaluation. A selection must exist before evaluation is requested.
 */
package briviria

import androidx.lifecycle.viewModelScope
import answer.AnswerItem
import answer.AnswerState
import answer.getAnswerState
import app.exercise.common.BaseExerciseViewModel
import com.belriria.student.model.learning.exercise.BriviRiaExercise
import crashlytics.CrashlyticsLogger
import evaluationdata.EvaluationData
import evaluationdata.UserAnswer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import answer.SubmittedAnswer
import exercise.ExerciseRepository
import request.EvaluationRequest
import resource.Resource
import user.UserRepository
import vibration.VibrationType
import vibration.VibrationHelper
import kotlin.coroutines.CoroutineContext

/**
 * The exercise, evaluation, mutableEvaluation, lessonId, exerciseRepository, sharingStarted and
 * processErrors members used below come from BaseExerciseViewModel.
 */
class BriviRiaViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    private val vibrator: VibrationHelper
) : BaseExerciseViewModel<BriviRiaExercise, EvaluationData>(crashlytics, userRepository, exerciseRepository, coroutineContext), BriviRiaViewModelBase {

    /**
     * Null until the first selection, and only onAnswerSelected writes it.
     */
    private val _selectedAnswerId: MutableStateFlow<Long?> = MutableStateFlow(null)

    val selectedAnswerId: StateFlow<Long?> = _selectedAnswerId.asStateFlow()

    /**
     * Combine emits only after all three sources have emitted once, and null exercises are
     * skipped, so the list stays empty until an exercise is loaded; after that it is rebuilt on
     * every change to any source.
     */
    override val answers: StateFlow<List<AnswerItem>> = combine(
        exercise.filterNotNull(),
        selectedAnswerId,
        evaluation
    ) { currentExercise, selectedId, currentEvaluation ->
        val evaluationData = currentEvaluation?.data
        // Yields one item per potential answer, in the exercise's order; a null evaluation passes
        // null data to getAnswerState.
        currentExercise.potentialAnswers.map { answer ->
            AnswerItem(
                getAnswerState(answer.id, selectedId, evaluationData, AnswerState.DEFAULT_WHITE),
                SubmittedAnswer(answer.text, answer.id, false)
            )
        }
    }.stateIn(viewModelScope, sharingStarted, emptyList())

    // Holds the exercise id once an answer has been selected
    override val exerciseIdIfFilled: StateFlow<Long?> = combine(
        exercise.filterNotNull(),
        selectedAnswerId.filterNotNull()
    ) { currentExercise, _ -> currentExercise.id }
        .stateIn(viewModelScope, sharingStarted, null)

    /**
     * Each call starts its own coroutine, so several quick taps can each wait and apply in turn.
     */
    override fun onAnswerSelected(id: Long) {
        viewModelScope.launch {
            // The selection only changes while no successful evaluation is shown
            evaluation
                .filterNot { it is Resource.Success }
                .take(1)
                .collectLatest {
                    // Because of take(1) this runs at most once per call; while a Success is
                    // shown, the coroutine waits until evaluation moves to a non-Success value.
                    _selectedAnswerId.value = id
                    vibrator.vibrate(VibrationType.TAP)
                }
        }
    }

    override fun onEvaluationRequested() {
        // Requires a lesson id, a loaded exercise and a selected id among that exercise's answers.
        // Otherwise first or !! throws.
        viewModelScope.launch {
            // Only the first loaded exercise is read, with the current selection, so the
            // collector ends once that single evaluation completes.
            exercise
                .filterNotNull()
                .take(1)
                .map { currentExercise ->
                    currentExercise.potentialAnswers.first { it.id == selectedAnswerId.value }
                }
                .flatMapLatest { selectedAnswer ->
                    exerciseRepository.evaluate(
                        EvaluationRequest(
                            lessonId.value!!,
                            exercise.value!!.id,
                            exercise.value!!.sessionId,
                            listOf(UserAnswer(-1L, selectedAnswer.id))
                        )
                    )
                }
                .map { Resource.Success(it) }
                .onStart<Resource<EvaluationData>> { emit(Resource.Loading(0)) }
                .processErrors()
                .collect { evaluationResource ->
                    mutableEvaluation.value = evaluationResource
                    // Loading and error resources may carry no data, in which case no vibration
                    // happens.
                    val evaluationResult = evaluationResource.data
                    if (evaluationResult != null) {
                        // For example, a result with isCorrect true gives CORRECT, and false gives
                        // INCORRECT.
                        vibrator.vibrate(if (evaluationResult.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT)
                    }
                }
        }
    }
}
