/*
 * Builds a new flash cards pager view model on each get from its four providers.
 */
package app.flashcard

import audio.AudioPlayer
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository
import vibration.VibrationHelper

class FlashCardsPagerViewModelImplFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val audioPlayerProvider: Provider<AudioPlayer>,
    private val vibratorProvider: Provider<VibrationHelper>,
) : Factory<FlashCardsPagerViewModelImpl> {
    /**
     * Arguments follow the constructor's order: the crash logger and user repository first, then
     * the audio player and the vibrator.
     */
    override fun get(): FlashCardsPagerViewModelImpl = FlashCardsPagerViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), audioPlayerProvider.get(), vibratorProvider.get()
    )
}
