/*
 * Builds a new expression screen view model on each get, resolving its five providers at that
 * moment.
 */
package app.expressionitem

import app.expression.ExpressionViewModel
import audio.AudioPlayerViewModel
import audio.SlowAudioPlaybackStrategy
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class ExpressionItemViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val expressionViewModelProvider: Provider<ExpressionViewModel>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>,
    private val slowAudioPlaybackStrategyProvider: Provider<out SlowAudioPlaybackStrategy>,
) : Factory<ExpressionItemViewModelImpl> {
    /**
     * The expression and audio player view models resolved here become the delegates of the new
     * instance. Its init then attaches the slow-playback strategy to that same audio player view
     * model.
     */
    override fun get(): ExpressionItemViewModelImpl = ExpressionItemViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), expressionViewModelProvider.get(),
        audioPlayerViewModelProvider.get(), slowAudioPlaybackStrategyProvider.get()
    )
}
