/*
 * A Dagger factory that builds a new LessonContentViewModelImpl on each get, asking each provider
 * once.
 */
package lessoncontent

import audio.AudioPlayerViewModel
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository
import youtube.YouTubePlayerViewModel

class LessonContentViewModelImplFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val youTubePlayerViewModelProvider: Provider<YouTubePlayerViewModel>,
    private val audioPlayerViewModelProvider: Provider<AudioPlayerViewModel>,
) : Factory<LessonContentViewModelImpl> {
    /**
     * Passes the arguments in the constructor's order: crash logger, user repository, YouTube
     * player view model, audio player view model.
     */
    override fun get() = LessonContentViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), youTubePlayerViewModelProvider.get(),
        audioPlayerViewModelProvider.get()
    )
}
