/*
 * Builds an ImageDescriptorViewModelImpl for one exercise type E by reading each of its nine
 * stored providers when get() is called and passing the results to the view model's constructor.
 * Nothing is resolved when the factory is made, and every get() call constructs a new view model.
 */
package app.imagedescriptor

import app.expression.ExpressionViewModel
import app.settings.flows.AppSettingsRepository
import audio.AudioPlayerViewModel
import audio.SlowAudioPlaybackStrategy
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseRepository
import imagedescriptor.ImageDescriptorViewModelImpl
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import user.UserRepository
import vibration.VibrationHelper

class ImageDescriptorViewModelImplFactory<E : ImageDescriptorExercise>(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val exerciseRepositoryProvider: Provider<ExerciseRepository>,
    private val coroutineContextProvider: Provider<CoroutineContext>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val slowAudioPlaybackStrategyProvider: Provider<out SlowAudioPlaybackStrategy>,
    private val vibratorProvider: Provider<VibrationHelper>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>,
    private val expressionViewModelProvider: Provider<ExpressionViewModel>,
) : Factory<ImageDescriptorViewModelImpl<E>> {
    /**
     * The arguments are positional and follow the view model's constructor, not the field order.
     * The audio player and expression view models come fourth and fifth, before the app settings
     * repository, so changing this list must keep that constructor order.
     */
    override fun get() = ImageDescriptorViewModelImpl<E>(
        crashlyticsProvider.get(), userRepositoryProvider.get(), exerciseRepositoryProvider.get(), coroutineContextProvider.get(),
        audioPlayerViewModelProvider.get(), expressionViewModelProvider.get(), appSettingsRepositoryProvider.get(),
        slowAudioPlaybackStrategyProvider.get(), vibratorProvider.get()
    )
}
