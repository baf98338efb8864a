package app.flashcard

import app.expression.ExpressionViewModel
import app.settings.flows.AppSettingsRepository
import audio.AudioPlayer
import audio.AudioPlayerViewModel
import audio.SlowAudioPlaybackStrategy
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import flashcard.FlashCardViewModelImpl
import javax.inject.Provider
import user.UserRepository
import usersettings.UserSettingsRepository

class FlashCardViewModelImplFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>,
    private val expressionViewModelProvider: Provider<ExpressionViewModel>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val slowAudioPlaybackStrategyProvider: Provider<SlowAudioPlaybackStrategy>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>,
    private val audioPlayerProvider: Provider<AudioPlayer>,
) : Factory<FlashCardViewModelImpl> {
    override fun get(): FlashCardViewModelImpl = FlashCardViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), audioPlayerViewModelProvider.get(),
        expressionViewModelProvider.get(), appSettingsRepositoryProvider.get(), slowAudioPlaybackStrategyProvider.get(),
        userSettingsRepositoryProvider.get(), audioPlayerProvider.get()
    )
}
