/*
 * Supplies the view model to dependency injection. get() reads the crash logger, user repository
 * and content repository from their providers at call time, in constructor order, not when the
 * factory is built.
 */
package H8

import content.ContentRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new PracticeLessonsViewModelImpl on each get(). */
class PracticeLessonsViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val contentRepositoryProvider: Provider<ContentRepository>,
) : Factory<PracticeLessonsViewModelImpl> {
    override fun get() = PracticeLessonsViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), contentRepositoryProvider.get())
}
