/*
 * Keeps the chosen answer for each question of a single-choice exercise and combines those choices
 * with the loaded exercise and the latest evaluation to produce answer states for display. It also
 * sends the choices for evaluation. The selection map is the shared state: the question list and
 * the filled-exercise id are both derived from it with combine, so they recompute whenever the
 * exercise, a selection or the evaluation changes. Submitting stops audio, sends the ordered
 * answers and writes each emitted result into the evaluation flow, which in turn decides when new
 * selections are recorded. Audio player calls are forwarded to the injected player.
 */
package app.singlechoice

import answer.AnswerItem
import answer.AnswerState
import audio.AudioPlayerViewModel
import crashlytics.CrashlyticsLogger
import evaluationdata.EvaluationData
import evaluationdata.UserAnswer
import app.exercise.common.BaseExerciseViewModel
import exercise.ExerciseRepository
import request.EvaluationRequest
import resource.Resource
import app.settings.flows.AppSettingsRepository
import user.UserRepository
import vibration.VibrationHelper
import vibration.VibrationType
import androidx.lifecycle.viewModelScope
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceListeningExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.MultipleChoiceReadingExercise
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceExercise
import com.belriria.student.model.learning.exercise.Audio
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SingleChoiceViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    private val audioPlayerViewModel: AudioPlayerViewModel,
    appSettingsRepository: AppSettingsRepository,
    private val vibrator: VibrationHelper
) : SingleChoiceViewModelContract, BaseExerciseViewModel<SingleChoiceExercise, EvaluationData>(
    crashlytics,
    userRepository,
    exerciseRepository,
    coroutineContext,
    audioPlayerViewModel,
    appSettingsRepository
), AudioPlayerViewModel by audioPlayerViewModel {

    /**
     * Maps question id to the chosen answer id, so each question holds at most one answer and
     * choosing again for the same question replaces the earlier one.
     */
    private val _selectedAnswerIdsByQuestionId = MutableStateFlow<Map<Long, Long>>(emptyMap())

    private val selectedAnswerIdsByQuestionId: StateFlow<Map<Long, Long>> =
        _selectedAnswerIdsByQuestionId.asStateFlow()

    override val questions =
        combine(exercise.filterNotNull(), selectedAnswerIdsByQuestionId, evaluation) { exercise, selectedAnswerIdsByQuestionId, evaluation ->

            exercise.questions.map { question ->
                val questionId = question.id

                Question(
                    id = questionId,
                    text = question.text,
                    answers = question.answers.map { answer ->
                        AnswerItem(
                            state = when {
                                // Any answer that is not the chosen one for its question stays
                                // PLACED, whatever the evaluation says.
                                selectedAnswerIdsByQuestionId[questionId] != answer.id -> AnswerState.PLACED

                                // Without evaluation data, including while loading, the chosen
                                // answer shows as SELECTED.
                                evaluation?.data == null -> AnswerState.SELECTED

                                // The result is matched by question id, e.g. a result with id 7
                                // and isCorrect true marks the chosen answer of question 7
                                // CORRECT; a missing match falls through to INCORRECT.
                                evaluation?.data?.answers?.firstOrNull { it.id == questionId }?.isCorrect == true -> AnswerState.CORRECT

                                else -> AnswerState.INCORRECT
                            },
                            answer = answer
                        )
                    },
                    type = if (exercise is MultipleChoiceReadingExercise || exercise is MultipleChoiceListeningExercise) {
                        // Reading and listening multiple-choice variants get 1; every other
                        // exercise gets 2.
                        1
                    } else {
                        2
                    }
                )
            }
        }.stateIn(viewModelScope, sharingStarted, emptyList())


    /**
     * Emits the exercise id only when every question has a selection, otherwise null; an exercise
     * with no questions yields its id at once, because all() is true on an empty list.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> =
        combine(
            exercise.filterNotNull(),
            selectedAnswerIdsByQuestionId
        ) { exercise, selectedAnswerIdsByQuestionId ->
            getExerciseIfIfAllAnswersFilled(
                exercise,
                selectedAnswerIdsByQuestionId
            )
        }.stateIn(viewModelScope, sharingStarted, null)


    private fun getExerciseIfIfAllAnswersFilled(
        exercise: SingleChoiceExercise,
        selectedAnswerIdsByQuestionId: Map<Long, Long>
    ): Long? = exercise.id.takeIf { exercise.questions.all { selectedAnswerIdsByQuestionId.containsKey(it.id) } }


    /**
     * Throws if the lesson id or the exercise is still null when called.
     */
    private suspend fun buildExerciseResult(): EvaluationRequest {
        val questionIds = questions.value.map { it.id }

        return EvaluationRequest(
            lessonId = lessonId.value!!,
            exerciseId = exercise.value!!.id,
            sessionId = exercise.value!!.sessionId,
            submitedAnswers = _selectedAnswerIdsByQuestionId.first().map {
                UserAnswer(
                    it.key,
                    it.value
                )
            }.sortedBy {
                // Orders answers by where their payload appears in the displayed question list; a
                // payload not in the list gets index -1 and sorts first.
                questionIds.indexOf(it.payload)
            }
        )
    }


    override fun onEvaluationRequested() {
        // Playback is stopped before the request is launched.
        audioPlayerViewModel.stopPlayback()

        viewModelScope.launch(coroutineContext) {


            val evaluationResult = buildExerciseResult()

            exerciseRepository.evaluate(evaluationResult).map {
                // Loading is emitted first, so the stored evaluation changes before the request
                // completes.
                Resource.Success(it)
            }.onStart<Resource<EvaluationData>> { emit(Resource.Loading(0)) }
                .processErrors()
                .collect {
                    // Every emission, including the initial Loading, replaces the stored
                    // evaluation, which drives answer states and blocks new selections.
                    mutableEvaluation.value = it

                    // Feedback vibrates only for an emission carrying data, using its isCorrect
                    // flag.
                    it.data?.let {
                        vibrator.vibrate(if (it.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT)
                    }
                }


        }
    }


    /**
     * Suspends until an exercise has loaded, then returns its audio, which may be null.
     */
    override suspend fun getAudio2(): Audio? = exercise.filterNotNull().first().audio


    override fun onAnswerSelectedForQuestion(questionId: Long, answerId: Long) {
        // If a result is already stored, this coroutine stays suspended and the choice is applied
        // only once the evaluation returns to null or Loading.
        viewModelScope.launch {
            // Records the selection once no evaluation result blocks it
            evaluation
                .filter { it == null || it is Resource.Loading }
                .take(1)
                .collectLatest {
                    // Only the selection for this question is added or replaced; the tap vibration
                    // follows each recorded choice.
                    _selectedAnswerIdsByQuestionId.update { it + (questionId to answerId) }
                    vibrator.vibrate(VibrationType.TAP)
                }
        }
    }
}
