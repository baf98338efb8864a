/*
 * Exposes whether the device is currently in battery saver mode.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.PowerManager
import javax.inject.Provider
import dagger.internal.Factory

class PowerSaveModeProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<Boolean> {
    /**
     * Queried on every get(), so each injection sees the current setting, not one cached earlier.
     */
    override fun get(): Boolean =
        (applicationProvider.get().getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
}
