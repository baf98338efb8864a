/*
 * Builds a new ExoPlayer with the application context on each get(). Whoever receives the player
 * must release it.
 */
package app.di

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Provider
import dagger.internal.Factory

class ExoPlayerProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<ExoPlayer> {
    override fun get(): ExoPlayer = ExoPlayer.Builder(applicationProvider.get()).build()
}
