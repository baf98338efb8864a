/*
 * Builds the lesson screen's shared view model for Dagger by resolving all eleven injected
 * providers, in the constructor's parameter order, on each get() call. Nothing is cached between
 * calls, so each call returns a separate instance. Two providers share the type String and carry
 * the correct- and incorrect-sound URI strings, so only their position tells them apart.
 */
package app.lesson

import analytics.Analytics
import app.clock.TaskScheduler
import app.settings.flows.AppSettingsRepository
import audio.AudioPlayer
import audio.AudioVolumeProvider
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import lesson.LessonRepository
import user.UserRepository
import usersettings.UserSettingsRepository

/** Builds a new LessonSharedViewModelImpl from the eleven providers, in its constructor's order, on each get(). */
class LessonSharedViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val lessonRepositoryProvider: Provider<LessonRepository>,
    private val audioPlayerProvider: Provider<AudioPlayer>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val correctSoundUriProvider: Provider<String>,
    private val incorrectSoundUriProvider: Provider<String>,
    private val lessonTimerProvider: Provider<TaskScheduler>,
    private val analyticsProvider: Provider<Analytics>,
    private val audioVolumeProvider: Provider<AudioVolumeProvider>,
) : Factory<LessonSharedViewModelImpl> {
    /**
     * The arguments are positional, so swapping the two String providers, or any other pair of the
     * same type, would still compile but pass the wrong value.
     */
    override fun get(): LessonSharedViewModelImpl = LessonSharedViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        lessonRepositoryProvider.get(),
        audioPlayerProvider.get(),
        userSettingsRepositoryProvider.get(),
        appSettingsRepositoryProvider.get(),
        correctSoundUriProvider.get(),
        incorrectSoundUriProvider.get(),
        lessonTimerProvider.get(),
        analyticsProvider.get(),
        audioVolumeProvider.get(),
    )
}
