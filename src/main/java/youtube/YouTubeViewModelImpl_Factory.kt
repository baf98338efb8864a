/*
 * Builds a YouTubeViewModelImpl from providers of the crash logger and the user repository.
 */
package youtube

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class YouTubeViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<YouTubeViewModelImpl> {
    /**
     * Each call returns a new instance.
     */
    override fun get(): YouTubeViewModelImpl = YouTubeViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
