package app.soldelio

import androidx.lifecycle.viewModelScope
import answer.SubmittedAnswer
import app.exercise.common.BaseExerciseViewModel
import com.belriria.student.model.learning.exercise.SoldeLioExercise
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
 * Match the pairs: each fixed item gets one of the answers. The highlighted pair takes the next
 * answer picked; a pair is highlighted by a tap, else the first one still open is. Each pair is
 * evaluated on its own.
 */
class SoldeLioViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    private val vibrator: VibrationHelper,
) : BaseExerciseViewModel<SoldeLioExercise, EvaluationData>(crashlytics, userRepository, exerciseRepository, coroutineContext),
    SoldeLioView {

    /** The answer id given to each fixed item, by the fixed item's id. */
    private val pairs = MutableStateFlow<Map<Long, Long>>(emptyMap())
    private val highlightedId = MutableStateFlow<Long?>(null)

    private val matchItems: StateFlow<List<SoldeLioItem>> =
        combine(exercise.filterNotNull(), pairs, highlightedId, evaluation) { exercise, pairs, highlighted, evaluation ->
            val verdicts = evaluation?.data?.answers?.associate { it.id to it.isCorrect }
            val current = highlighted ?: exercise.fixedItems.firstOrNull { it.id !in pairs }?.id
            exercise.fixedItems.map { fixed ->
                val paired = exercise.pairedItems.firstOrNull { it.id == pairs[fixed.id] }
                val state = when (verdicts?.get(fixed.id)) {
                    true -> ItemState.CORRECT
                    false -> ItemState.INCORRECT
                    null -> if (fixed.id == current && verdicts == null) ItemState.HIGHLIGHTED else ItemState.DEFAULT
                }
                SoldeLioItem(fixed.id, fixed.text, paired?.id ?: -1L, paired?.text.orEmpty(), state)
            }
        }.stateIn(viewModelScope, sharingStarted, emptyList())

    /** The answers not given to a pair yet. */
    private val answers: StateFlow<List<SubmittedAnswer>> = combine(exercise.filterNotNull(), pairs) { exercise, pairs ->
        exercise.pairedItems.filter { it.id !in pairs.values }
    }.stateIn(viewModelScope, sharingStarted, emptyList())

    /** Filled once every fixed item has its answer. */
    override val exerciseIdIfFilled: StateFlow<Long?> = combine(exercise.filterNotNull(), pairs) { exercise, pairs ->
        exercise.id.takeIf { exercise.fixedItems.all { it.id in pairs } }
    }.stateIn(viewModelScope, sharingStarted, null)

    override fun getMatchItems(): StateFlow<List<SoldeLioItem>> = matchItems

    override fun getAnswers(): StateFlow<List<SubmittedAnswer>> = answers

    /** Highlights pair [itemId]; its answer, if it has one, goes back among the answers. */
    override fun showHighlightedPair(itemId: Long) {
        if (evaluation.value != null) return
        highlightedId.value = itemId
        pairs.value -= itemId
        vibrator.vibrate(VibrationType.TAP)
    }

    /** Gives the answer at [position] to the highlighted pair. */
    override fun selectAnswer(position: Int) {
        val target = matchItems.value.firstOrNull { it.state == ItemState.HIGHLIGHTED } ?: return
        val answer = answers.value.getOrNull(position) ?: return
        pairs.value += target.fixItemId to answer.id
        highlightedId.value = null
        vibrator.vibrate(VibrationType.TAP)
    }

    override fun onEvaluationRequested() {
        val exercise = exercise.value ?: return
        val request = EvaluationRequest(
            lessonId.value!!, exercise.id, exercise.sessionId,
            pairs.value.map { (fixedId, answerId) -> UserAnswer(fixedId, answerId) }
        )
        viewModelScope.launch(coroutineContext) {
            exerciseRepository.evaluate(request)
                .map<EvaluationData, Resource<EvaluationData>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect { resource ->
                    mutableEvaluation.value = resource
                    resource.data?.let { vibrator.vibrate(if (it.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT) }
                }
        }
    }
}
