/*
 * Looks up the platform AudioManager system service from the injected context. The cast to a
 * non-null type throws if ContextCompat returns null, so a missing service fails at injection
 * time.
 */
package app.di

import android.content.Context
import android.media.AudioManager
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class AudioManagerFactory(
    private val module: AppModule,
    private val contextProvider: Provider<out Context>
) : Factory<AudioManager> {
    override fun get(): AudioManager {
        return ContextCompat.getSystemService(contextProvider.get(), AudioManager::class.java) as AudioManager
    }
}
