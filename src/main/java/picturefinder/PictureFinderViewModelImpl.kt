/*
 * Runs a picture-finder exercise: the learner picks one picture, the pick is sent for evaluation,
 * and each picture's look follows from the pick and the result. State lives in selectedPictureId
 * plus the exercise, evaluation and lessonId flows from BaseExerciseViewModel. The pictures and
 * exerciseIdIfFilled flows are derived from these with stateIn. A pick must come before
 * onEvaluationRequested, which does nothing without an exercise and a pick. The factory at the end
 * builds the view model from providers.
 */
package picturefinder

import androidx.lifecycle.viewModelScope
import answer.AnswerState
import answer.getAnswerState
import app.exercise.common.BaseExerciseViewModel
import com.belriria.student.model.learning.exercise.PictureFinderExercise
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

/** One picture a row: its id, address and how it shows (chosen, right or wrong). */
data class PictureItem(val id: Long, val url: String, val state: AnswerState)

/** What the picture finder screen needs of its view model. */
interface PictureFinderViewModel : app.exercise.common.ExerciseViewModel {
    /**
     * One item per picture of the exercise, in its order; the list is empty until an exercise
     * arrives.
     */
    val pictures: StateFlow<List<PictureItem>>

    fun onPictureSelected(id: Long)
}

/**
 * Vibrates on each accepted tap, and again when an evaluation brings a correct or incorrect
 * result.
 */
class PictureFinderViewModelImpl(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    exerciseRepository: ExerciseRepository,
    coroutineContext: CoroutineContext,
    private val vibrator: VibrationHelper
) : BaseExerciseViewModel<PictureFinderExercise, EvaluationData>(crashlytics, userRepository, exerciseRepository, coroutineContext),
    PictureFinderViewModel {
    /**
     * The learner's current pick: null until the first tap, replaced by each later tap.
     */
    private val selectedPictureId = MutableStateFlow<Long?>(null)

    /**
     * Recomputed when the exercise, the pick or the evaluation changes. Each picture's state comes
     * from getAnswerState, which gets the picture id, the pick and any evaluation data, with
     * DEFAULT_WHITE as the base state.
     */
    override val pictures: StateFlow<List<PictureItem>> =
        combine(exercise.filterNotNull(), selectedPictureId, evaluation) { exercise, selected, evaluation ->
            exercise.pictures.map { PictureItem(it.id, it.image.url, getAnswerState(it.id, selected, evaluation?.data, AnswerState.DEFAULT_WHITE)) }
        }.stateIn(viewModelScope, sharingStarted, emptyList())

    /**
     * Non-null only once an exercise exists and a picture has been picked; only the pick's
     * presence counts. For example, exercise 42 with any pick gives 42. Because null picks are
     * filtered out, the value never goes back to null.
     */
    override val exerciseIdIfFilled: StateFlow<Long?> =
        combine(exercise.filterNotNull(), selectedPictureId.filterNotNull()) { exercise, _ -> exercise.id }
            .stateIn(viewModelScope, sharingStarted, null)

    /** The choice is fixed once the evaluation has succeeded. */
    override fun onPictureSelected(id: Long) {
        // Only a successful evaluation locks the pick; while loading or after a failure the
        // learner can still change it.
        if (evaluation.value is Resource.Success) return
        selectedPictureId.value = id
        // A tap on the already chosen picture still vibrates.
        vibrator.vibrate(VibrationType.TAP)
    }

    override fun onEvaluationRequested() {
        val exercise = exercise.value ?: return
        // Without an exercise or a pick there is nothing to send, so the request is dropped
        // without a message.
        val picture = selectedPictureId.value ?: return
        // Runs in viewModelScope with the injected coroutine context added.
        viewModelScope.launch(coroutineContext) {
            // The single answer carries -1L and the chosen picture id. lessonId must already be
            // set, or the !! throws inside the coroutine.
            exerciseRepository.evaluate(EvaluationRequest(lessonId.value!!, exercise.id, exercise.sessionId, listOf(UserAnswer(-1L, picture))))
                .map<EvaluationData, Resource<EvaluationData>> { Resource.Success(it) }
                .onStart { emit(Resource.Loading(0)) }
                .processErrors()
                .collect {
                    // Each state, Loading(0) first and then the mapped result, is published, so
                    // the pictures and the selection lock follow it.
                    mutableEvaluation.value = it
                    // Only a state that carries data vibrates, choosing correct or incorrect by
                    // result.isCorrect.
                    it.data?.let { result -> vibrator.vibrate(if (result.isCorrect) VibrationType.CORRECT else VibrationType.INCORRECT) }
                }
        }
    }
}

/**
 * Takes one provider per constructor argument; the vibrator provider may return any
 * VibrationHelper subtype.
 */
class PictureFinderViewModelImpl_Factory(
    private val crashlyticsProvider: javax.inject.Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: javax.inject.Provider<UserRepository>,
    private val exerciseRepositoryProvider: javax.inject.Provider<ExerciseRepository>,
    private val coroutineContextProvider: javax.inject.Provider<CoroutineContext>,
    private val vibratorProvider: javax.inject.Provider<out VibrationHelper>
) : dagger.internal.Factory<PictureFinderViewModelImpl> {
    /**
     * Each get() makes a new view model from the providers' current values.
     */
    override fun get() = PictureFinderViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(), coroutineContextProvider.get(), vibratorProvider.get()
    )
}
