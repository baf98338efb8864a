/*
 * Drives the word puzzle. placedIds is the only record of the learner's answer; the card list, the
 * solving field and the filled flag are derived from it together with the loaded exercise, and the
 * solving field also uses the evaluation. Clicks add or remove ids only while evaluation holds
 * null. onEvaluationRequested sends each placed id with its index and stores each resource it
 * receives in mutableEvaluation.
 */
package wordpuzzle

import androidx.lifecycle.viewModelScope
import answer.AnswerItem
import answer.AnswerState
import app.exercise.common.BaseExerciseViewModel
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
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

/**
 * The word puzzle: the learner builds the sentence from the word cards. Each placed word is
 * evaluated at its position in the solving field.
 */
class WordPuzzleViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    private val vibrator: VibrationHelper,
) : BaseExerciseViewModel<WordPuzzleExercise, EvaluationData>(crashlytics, userRepository, exerciseRepository, coroutineContext),
    WordPuzzleViewModel {

    /** The ids of the placed cards, in solving-field order. */
    private val placedIds = MutableStateFlow<List<Long>>(emptyList())

    /**
     * Cards keep the exercise's order, not the placement order. The list stays empty until an
     * exercise loads.
     */
    override val answerItems: StateFlow<List<AnswerItem>> = combine(exercise.filterNotNull(), placedIds) { exercise, placed ->
        exercise.potentialAnswers.map { AnswerItem(if (it.id in placed) AnswerState.PLACED else AnswerState.DEFAULT_WHITE, it) }
    }.stateIn(viewModelScope, sharingStarted, emptyList())

    /** The placed words; once evaluated, each is correct or not at its position. */
    override val solvingFieldItems: StateFlow<List<AnswerItem>> =
        combine(exercise.filterNotNull(), placedIds, evaluation) { exercise, placed, evaluation ->
            val verdicts = evaluation?.data?.answers?.associate { it.id to it.isCorrect }
            // Verdicts are keyed by each evaluated answer's id and looked up by position, the same
            // number the request sends first in each UserAnswer. For example, placing [7, 3] sends
            // (0, 7) and (1, 3); a false verdict for id 1 marks card 3 INCORRECT.
            placed.mapIndexed { position, id ->
                val state = when (verdicts?.get(position.toLong())) {
                    // Covers both no evaluation data and no verdict for this position.
                    null -> AnswerState.SELECTED
                    true -> AnswerState.CORRECT
                    false -> AnswerState.INCORRECT
                }
                // Looks the card up by id in the exercise, so the field shows the same word as the
                // card.
                AnswerItem(state, exercise.potentialAnswers.first { it.id == id })
            }
        }.stateIn(viewModelScope, sharingStarted, emptyList())

    /** Filled once a word is placed. */
    override val exerciseIdIfFilled: StateFlow<Long?> = combine(exercise.filterNotNull(), placedIds) { exercise, placed ->
        exercise.id.takeIf { placed.isNotEmpty() }
    }.stateIn(viewModelScope, sharingStarted, null)

    /**
     * Ignores clicks after evaluation and repeated clicks, so each id appears at most once in
     * placedIds.
     */
    override fun onAnswerCardClicked(item: AnswerItem) {
        if (evaluation.value != null || item.id in placedIds.value) return
        // += builds a new list, so the StateFlow emits and every derived flow recomputes. The new
        // id goes at the end, which fixes its position.
        placedIds.value += item.id
        vibrator.vibrate(VibrationType.TAP)
    }

    override fun onWordClicked(item: AnswerItem) {
        if (evaluation.value != null) return
        // Later words shift one position left; for example, [7, 3, 9] minus 3 gives [7, 9], and 9
        // moves from position 2 to 1.
        placedIds.value -= item.id
        vibrator.vibrate(VibrationType.TAP)
    }

    override fun onEvaluationRequested() {
        // Nothing is sent before an exercise has loaded.
        val exercise = exercise.value ?: return
        // Positions are 0-based indexes in placedIds, in solving-field order.
        val request = EvaluationRequest(
            lessonId.value!!, exercise.id, exercise.sessionId,
            placedIds.value.mapIndexed { position, id -> UserAnswer(position.toLong(), id) }
        )
        // Launches in viewModelScope with the injected context added.
        viewModelScope.launch(coroutineContext) {
            // Loading(0) is emitted first, then the Success, and the stream then passes through
            // the base class's processErrors.
            exerciseRepository.evaluate(request)
                .map<EvaluationData, Resource<EvaluationData>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect { resource ->
                    mutableEvaluation.value = resource
                    // The vibration follows the overall isCorrect, not the verdicts on single
                    // words, and plays only for a resource that carries data.
                    resource.data?.let { vibrator.vibrate(if (it.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT) }
                }
        }
    }
}
