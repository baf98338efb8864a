/*
 * Holds the shared state of an exercise screen: the lesson id and exercise passed in through
 * setArguments, the evaluation result and whether the check button shows. setArguments puts a
 * (lessonId, exercise) pair into a state flow, and only the first non-null pair is taken. Two
 * small flow wrappers split that pair into lessonId and exercise, which are shared eagerly in
 * viewModelScope and start at null. When the exercise arrives, its load time is recorded and
 * onExerciseLoaded runs, so answerTimeInMilliseconds counts from that moment. Subclasses publish
 * results through mutableEvaluation, and a Success hides the check button.
 */
package app.exercise.common

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belriria.student.model.learning.exercise.Exercise
import crashlytics.CrashlyticsLogger
import evaluation.Evaluation
import exercise.ExerciseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import resource.Resource
import user.UserRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlin.coroutines.CoroutineContext
import android.os.SystemClock
import app.settings.flows.AppSettingsRepository
import audio.AudioPlayerViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * T is the exercise type that exercise publishes, and E is the evaluation type carried in
 * evaluation.
 */
abstract class BaseExerciseViewModel<T : Exercise, E : Evaluation>(
    crashlytics: CrashlyticsLogger,
    userRepository: UserRepository,
    val exerciseRepository: ExerciseRepository,
    val coroutineContext: CoroutineContext
) : BaseViewModel(crashlytics, userRepository), ExerciseViewModel {

    /** An exercise with its own audio: it plays unless the app is in silent mode. */
    constructor(
        crashlytics: CrashlyticsLogger,
        userRepository: UserRepository,
        exerciseRepository: ExerciseRepository,
        coroutineContext: CoroutineContext,
        audioPlayerViewModel: AudioPlayerViewModel,
        appSettingsRepository: AppSettingsRepository
    ) : this(crashlytics, userRepository, exerciseRepository, coroutineContext) {
        // This runs after the primary constructor and all property initializers, and it keeps
        // collecting for the life of viewModelScope, so every silent-mode change flips playback.
        viewModelScope.launch {
            appSettingsRepository.observeSilentModeEnabled().collect { audioPlayerViewModel.setPlaybackEnabled(!it) }
        }
    }

    /** When the exercise arrived, in the device's uptime. */
    private var loadedAt: Long? = null

    /** How long the learner has been at the exercise, read when collected; null before it arrives. */
    val answerTimeInMilliseconds: Flow<Long?> = flow { emit(loadedAt?.let { SystemClock.elapsedRealtime() - it }) }

    /**
     * Holds the latest (lessonId, exercise) pair, and stays null until setArguments gets a
     * non-null exercise.
     */
    private val arguments: MutableStateFlow<Pair<Long, T>?> = MutableStateFlow(null)

    /**
     * Because of take(1), later setArguments calls change neither lessonId nor exercise, and each
     * of them collects this flow separately.
     */
    private val firstArguments: Flow<Pair<Long, T>> = arguments.filterNotNull().take(1)

    /**
     * Eager sharing starts collecting at construction, so after setArguments(7, someExercise) this
     * reads 7 for good.
     */
    val lessonId: StateFlow<Long?> = FirstArgumentFlow(firstArguments).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * loadedAt is set before onExerciseLoaded runs, so a hook that reads answerTimeInMilliseconds
     * gets a time near 0, not null.
     */
    final override val exercise: StateFlow<T?> = SecondArgumentFlow<T>(firstArguments).onEach {
        loadedAt = SystemClock.elapsedRealtime()
    }.onEach(
        ::onExerciseLoaded,
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * Subclasses write evaluation results here, and null means nothing has been evaluated yet.
     */
    val mutableEvaluation: MutableStateFlow<Resource<E>?> = MutableStateFlow(null)

    final override val evaluation: StateFlow<Resource<E>?> = mutableEvaluation.asStateFlow()

    private val _exerciseIdIfFilled: MutableStateFlow<Long?> = MutableStateFlow(null)

    override val exerciseIdIfFilled: StateFlow<Long?> = _exerciseIdIfFilled.asStateFlow()

    // The check button is hidden once the evaluation has succeeded.
    override val showCheckButton: StateFlow<Boolean> = ShowCheckButtonFlow(evaluation).stateIn(
        viewModelScope,
        sharingStarted,
        true
    )

    /**
     * Wraps the receiver with the base error processing, set up by kind 0 of ErrorHandlingAction
     * with no payload.
     */
    fun <R> Flow<R>.processErrors(): Flow<R> = processErrors(
        ErrorHandlingAction(this@BaseExerciseViewModel, null, 0)
    )

    /**
     * A null exercise leaves arguments untouched, so lessonId stays null as well.
     */
    final override fun setArguments(lessonId: Long, exercise: Exercise?) {
        (exercise as? T)?.let {
            arguments.value = Pair(lessonId, it)
        }
    }

    override fun onExerciseIdChanged(exerciseId: Long?) {}

    /**
     * Runs once, for the first exercise only, and does nothing by default.
     */
    open fun onExerciseLoaded(exercise: T) {}

    private class FirstArgumentFlow(private val source: Flow<Any?>) : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) {
            source.collect(FirstArgumentCollector(collector))
        }

        private class FirstArgumentCollector(private val collector: FlowCollector<Long?>) :
            FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // The source must emit Pairs, because any other value throws ClassCastException
                // here.
                collector.emit((value as Pair<*, *>).first as Long?)
            }
        }
    }

    private class SecondArgumentFlow<T>(private val source: Flow<Any?>) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(SecondArgumentCollector(collector))
        }

        private class SecondArgumentCollector<T>(private val collector: FlowCollector<T>) :
            FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // This is an unchecked cast to T, so a mismatched element fails only where the
                // value is used.
                collector.emit((value as Pair<*, *>).second as T)
            }
        }
    }

    private class ShowCheckButtonFlow(
        private val source: Flow<Any?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ShowCheckButtonCollector(collector))
        }

        private class ShowCheckButtonCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // null and Resource.Loading both give true, so only a successful evaluation hides
                // the button.
                collector.emit(!(value is Resource.Success<*>))
            }
        }
    }
}
