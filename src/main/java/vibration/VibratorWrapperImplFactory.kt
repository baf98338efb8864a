/*
 * Builds a VibratorWrapperImpl from the settings repository, a coroutine scope and a vibrator
 * source.
 */
package vibration

import app.di.VibratorFactory
import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class VibratorWrapperImplFactory(
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val scopeProvider: Provider<CoroutineScope>,
    private val vibratorProvider: VibratorFactory
) : Factory<VibratorWrapperImpl> {
    /**
     * Each call reads all three providers and returns a new instance; the VibratorFactory's get()
     * supplies the Vibrator.
     */
    override fun get(): VibratorWrapperImpl = VibratorWrapperImpl(appSettingsRepositoryProvider.get(), scopeProvider.get(), vibratorProvider.get())
}
