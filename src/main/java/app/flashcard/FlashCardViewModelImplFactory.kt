/*
 * Builds a new flash card view model on each get, resolving eight providers at that moment. The
 * card receives an audio player view model and a plain audio player. It also gets the expression
 * view model, the slow-playback strategy and the app and user settings repositories.
 */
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

/**
 * The out projections accept a provider of any subtype, such as a
 * Provider<ExpressionViewModelImpl> in the ExpressionViewModel slot.
 */
class FlashCardViewModelImplFactory(
    private val crashlyticsProvider: Provider<out CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<out UserRepository>,
    private val audioPlayerViewModelProvider: Provider<out AudioPlayerViewModel>,
    private val expressionViewModelProvider: Provider<out ExpressionViewModel>,
    private val appSettingsRepositoryProvider: Provider<out AppSettingsRepository>,
    private val slowAudioPlaybackStrategyProvider: Provider<out SlowAudioPlaybackStrategy>,
    private val userSettingsRepositoryProvider: Provider<out UserSettingsRepository>,
    private val audioPlayerProvider: Provider<out AudioPlayer>,
) : Factory<FlashCardViewModelImpl> {
    /**
     * Arguments follow the constructor's parameter order, so reordering either side requires
     * changing both.
     */
    override fun get(): FlashCardViewModelImpl = FlashCardViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), audioPlayerViewModelProvider.get(),
        expressionViewModelProvider.get(), appSettingsRepositoryProvider.get(), slowAudioPlaybackStrategyProvider.get(),
        userSettingsRepositoryProvider.get(), audioPlayerProvider.get()
    )
}
