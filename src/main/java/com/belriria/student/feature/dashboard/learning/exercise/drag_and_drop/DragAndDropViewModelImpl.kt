/*
 * Keeps the learner's order of answer ids, starting from the exercise's own order when it loads,
 * and turns order, exercise and evaluation into the list of cards. A check sends each position
 * with the answer id placed there. The result is stored in the shared evaluation state, which
 * colours the cards by position and blocks further moves once it is a success.
 */
package com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop

import androidx.lifecycle.viewModelScope
import answer.AnswerItem
import answer.AnswerState
import app.exercise.common.BaseExerciseViewModel
import app.exercise.common.ExerciseViewModel
import app.settings.flows.AppSettingsRepository
import audio.AudioPlayerViewModel
import com.belriria.student.model.learning.exercise.DragAndDropExercise
import crashlytics.CrashlyticsLogger
import draganddrop.ExerciseStopwatch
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

/** What the drag and drop screen needs of its view model. */
interface DragAndDropViewModel : ExerciseViewModel {
    /** The answers in the order the learner put them, each right or wrong once checked. */
    val items: StateFlow<List<AnswerItem>>

    /**
     * from and to are list positions; values outside the current list are ignored by the
     * implementation.
     */
    fun onItemMoved(from: Int, to: Int)
}

class DragAndDropViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    stopwatch: ExerciseStopwatch,
    coroutineContext: CoroutineContext,
    audioPlayerViewModel: AudioPlayerViewModel,
    appSettingsRepository: AppSettingsRepository,
    private val vibrator: VibrationHelper
) : BaseExerciseViewModel<DragAndDropExercise, EvaluationData>(
    crashlytics, userRepository, exerciseRepository, coroutineContext, audioPlayerViewModel, appSettingsRepository
), DragAndDropViewModel {
    /** The answers' ids in the learner's order; null until the exercise is there. */
    private val order = MutableStateFlow<List<Long>?>(null)

    /**
     * Emits nothing new until both the exercise and the order exist, so the list stays empty at
     * first.
     */
    override val items: StateFlow<List<AnswerItem>> =
        combine(exercise.filterNotNull(), order.filterNotNull(), evaluation) { exercise, order, evaluation ->
            val answers = exercise.answers.associateBy { it.id }
            order.mapIndexed { position, id ->
                val verdict = evaluation?.data?.answers?.firstOrNull { it.id == position.toLong() }?.isCorrect
                val state = when (verdict) {
                    null -> AnswerState.DEFAULT_WHITE
                    true -> AnswerState.CORRECT
                    false -> AnswerState.INCORRECT
                }
                // getValue throws for an id missing from the exercise; this does not happen here,
                // since the order is built from the exercise's own answers.
                AnswerItem(state, answers.getValue(id))
            }
        }.stateIn(viewModelScope, sharingStarted, emptyList())

    /** Any order is an answer, so the exercise can be checked as soon as it is there. */
    override val exerciseIdIfFilled: StateFlow<Long?> =
        exercise.map { it?.id }.stateIn(viewModelScope, sharingStarted, null)

    override fun onExerciseLoaded(exercise: DragAndDropExercise) {
        // Each call replaces whatever order the learner had made with the exercise's order.
        order.value = exercise.answers.map { it.id }
    }

    /** Nothing moves once the evaluation has succeeded. */
    override fun onItemMoved(from: Int, to: Int) {
        val current = order.value ?: return
        if (evaluation.value is Resource.Success || from !in current.indices || to !in current.indices) return
        // The card is removed and reinserted at the target; for example, [a, b, c] moved from 0 to
        // 2 becomes [b, c] and then [b, c, a].
        order.value = current.toMutableList().apply { add(to, removeAt(from)) }
    }

    override fun onEvaluationRequested() {
        val exercise = exercise.value ?: return
        // With no order yet, an empty answer list is sent.
        val answers = order.value.orEmpty().mapIndexed { position, id -> UserAnswer(position.toLong(), id) }
        viewModelScope.launch(coroutineContext) {
            // Throws if lessonId has not been set before a check is requested.
            exerciseRepository.evaluate(EvaluationRequest(lessonId.value!!, exercise.id, exercise.sessionId, answers))
                .map<EvaluationData, Resource<EvaluationData>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect {
                    // Loading is stored first, through onStart, which keeps BaseExerciseFragment's
                    // check button disabled until the result arrives.
                    mutableEvaluation.value = it
                    // Vibrates only for emissions that carry data, choosing the pattern by the
                    // overall verdict.
                    it.data?.let { result -> vibrator.vibrate(if (result.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT) }
                }
        }
    }
}
