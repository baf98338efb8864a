/*
 * Creates a FillTheGapViewModelImpl by taking one value from each of nine providers and passing
 * them in the constructor's order. The app settings and vibrator providers accept any subtype, so
 * a binding of a subclass can be supplied without a cast.
 */
package fillthegap

import app.settings.flows.AppSettingsRepository
import youtube.YouTubePlayerViewModel
import audio.AudioPlayerViewModel
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import user.UserRepository
import vibration.VibrationHelper

class FillTheGapViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val modelFactoryProvider: Provider<FillTheGapModelFactoryImpl>,
    private val exerciseRepositoryProvider: Provider<ExerciseRepository>,
    private val coroutineContextProvider: Provider<CoroutineContext>,
    private val appSettingsRepositoryProvider: Provider<out AppSettingsRepository>,
    private val vibratorProvider: Provider<out VibrationHelper>,
    private val youTubePlayerViewModelProvider: Provider<YouTubePlayerViewModel>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>
) : Factory<FillTheGapViewModelImpl> {
    /**
     * Argument order must match the constructor. Each get() runs on every call, so each view model
     * receives whatever its providers return at that moment.
     */
    override fun get(): FillTheGapViewModelImpl = FillTheGapViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), modelFactoryProvider.get(), exerciseRepositoryProvider.get(),
        coroutineContextProvider.get(), appSettingsRepositoryProvider.get(), vibratorProvider.get(),
        youTubePlayerViewModelProvider.get(), audioPlayerViewModelProvider.get()
    )
}
