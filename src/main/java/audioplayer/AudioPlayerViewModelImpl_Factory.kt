/*
 * Supplies AudioPlayerViewModelImpl to the dependency graph, reading its four providers in
 * constructor order at each get().
 */
package audioplayer

import audio.AudioPlayer
import audio.AudioPlayerViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository
import vibration.VibrationHelper

class AudioPlayerViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val audioPlayerProvider: Provider<AudioPlayer>,
    private val vibratorProvider: Provider<VibrationHelper>,
) : Factory<AudioPlayerViewModelImpl> {
    /**
     * Each call returns a new view model, which starts observing the player the provider returns
     * at that call.
     */
    override fun get(): AudioPlayerViewModelImpl = AudioPlayerViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), audioPlayerProvider.get(), vibratorProvider.get()
    )
}
