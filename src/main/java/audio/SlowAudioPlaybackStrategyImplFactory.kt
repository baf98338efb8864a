/*
 * Supplies a new SlowAudioPlaybackStrategyImpl per get(), so each has its own last-audio memory
 * and attached view model.
 */
package audio

import dagger.internal.Factory
import javax.inject.Provider
import usersettings.UserSettingsRepository

class SlowAudioPlaybackStrategyImplFactory(
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>
) : Factory<SlowAudioPlaybackStrategyImpl> {
    override fun get(): SlowAudioPlaybackStrategyImpl = SlowAudioPlaybackStrategyImpl(userSettingsRepositoryProvider.get())
}
