/*
 * Builds the memory exercise view model for Dagger from seven providers, which include the
 * coroutine context it runs in and its audio and vibration helpers.
 */
package app.memory.exercise

import app.settings.flows.AppSettingsRepository
import audio.AudioPlayerViewModel
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import user.UserRepository
import vibration.VibrationHelper

/**
 * Each get() returns a new view model, so no instance is shared between calls.
 */
class MemoryExerciseViewModelImplFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val exerciseRepositoryProvider: Provider<ExerciseRepository>,
    private val coroutineContextProvider: Provider<CoroutineContext>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val vibratorProvider: Provider<VibrationHelper>,
) : Factory<MemoryExerciseViewModel> {
    /**
     * The arguments follow the constructor's positional order, and every provider is resolved
     * again on each call, so how long an instance lives is set by the providers, not here.
     */
    override fun get() = MemoryExerciseViewModel(
        crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(), coroutineContextProvider.get(),
        audioPlayerViewModelProvider.get(), appSettingsRepositoryProvider.get(), vibratorProvider.get()
    )
}
