/*
 * Fetches the Vibrator system service from the injected context. The cast to a non-null type makes
 * injection throw if no such service is returned.
 */
package app.di

import android.content.Context
import android.os.Vibrator
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class VibratorFactory(
    private val module: AppModule,
    private val contextProvider: Provider<out Context>,
) : Factory<Vibrator> {
    override fun get(): Vibrator {
        return ContextCompat.getSystemService(contextProvider.get(), Vibrator::class.java) as Vibrator
    }
}
