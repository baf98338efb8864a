/*
 * Builds a DragAndDropViewModelImpl on each get(), resolving all eight providers at that moment
 * and passing their values in constructor order. The stopwatch, coroutine context and audio player
 * are fetched per call, so the provider bindings decide whether view models share them.
 */
package draganddrop

import app.settings.flows.AppSettingsRepository
import audio.AudioPlayerViewModel
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import user.UserRepository
import vibration.VibrationHelper

class DragAndDropViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val exerciseRepositoryProvider: Provider<ExerciseRepository>,
    private val stopwatchProvider: Provider<ExerciseStopwatch>,
    private val coroutineContextProvider: Provider<CoroutineContext>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>,
    private val appSettingsRepositoryProvider: Provider<out AppSettingsRepository>,
    private val vibratorProvider: Provider<out VibrationHelper>
) : Factory<DragAndDropViewModelImpl> {
    /**
     * The order must match the constructor's: logger, user repository, exercise repository,
     * stopwatch, context, audio player, settings, vibration helper.
     */
    override fun get() = DragAndDropViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(), stopwatchProvider.get(),
        coroutineContextProvider.get(), audioPlayerViewModelProvider.get(), appSettingsRepositoryProvider.get(), vibratorProvider.get()
    )
}
