/*
 * Builds the YouTube chooser view model; it returns it typed as the interface, not the
 * implementation.
 */
package youtubechooser

import youtube.YouTubePlayerViewModel
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import user.UserRepository
import vibration.VibrationHelper

/**
 * The player view model from youTubePlayerViewModelProvider becomes the delegate that receives the
 * chooser's video. The vibration provider is declared with out, so a provider of any
 * VibrationHelper subtype fits.
 */
class YouTubeChooserViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val exerciseRepositoryProvider: Provider<ExerciseRepository>,
    private val coroutineContextProvider: Provider<CoroutineContext>,
    private val youTubePlayerViewModelProvider: Provider<YouTubePlayerViewModel>,
    private val vibratorProvider: Provider<out VibrationHelper>
) : Factory<YouTubeChooserViewModel> {
    /**
     * Each call reads every provider once and returns a new view model with its own selection
     * state.
     */
    override fun get(): YouTubeChooserViewModel = YouTubeChooserViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(),
        coroutineContextProvider.get(), youTubePlayerViewModelProvider.get(), vibratorProvider.get()
    )
}
