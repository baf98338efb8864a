/*
 * Dagger factory that builds a new BlanksViewModelImpl from nine providers on each get(), reading
 * every provider afresh per call.
 */
package blanks

import app.settings.flows.AppSettingsRepository
import audio.AudioPlayerViewModel
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksViewModelImpl
import com.belriria.student.feature.gap.ChatbotManagerFactory
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseRepository
import feature.userinput.TextInputViewModelContract
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import user.UserRepository
import vibration.VibrationHelper

/**
 * Two providers are out-projected, so a provider of a subtype of AppSettingsRepository or
 * VibrationHelper also fits.
 */
class BlanksViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val gapModelFactoryProvider: Provider<ChatbotManagerFactory>,
    private val exerciseRepositoryProvider: Provider<ExerciseRepository>,
    private val coroutineContextProvider: Provider<CoroutineContext>,
    private val appSettingsRepositoryProvider: Provider<out AppSettingsRepository>,
    private val vibratorProvider: Provider<out VibrationHelper>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>,
    private val userInputViewModelProvider: Provider<TextInputViewModelContract>
) : Factory<BlanksViewModelImpl> {
    /**
     * Arguments follow the constructor's parameter order, not the order the fields are declared:
     * the audio player comes before app settings, and the text input view model before the
     * vibrator. Reordering fields is harmless; reordering these arguments must keep matching the
     * constructor.
     */
    override fun get(): BlanksViewModelImpl = BlanksViewModelImpl(
        crashlyticsProvider.get(),
        userRepositoryProvider.get(),
        gapModelFactoryProvider.get(),
        exerciseRepositoryProvider.get(),
        coroutineContextProvider.get(),
        audioPlayerViewModelProvider.get(),
        appSettingsRepositoryProvider.get(),
        userInputViewModelProvider.get(),
        vibratorProvider.get()
    )
}
