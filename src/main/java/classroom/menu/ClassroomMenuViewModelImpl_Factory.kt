/*
 * Dagger factory: each get() draws the crash logger and the user repository from their providers
 * and builds a fresh menu view model from them.
 */
package classroom.menu

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new ClassroomMenuViewModelImpl on each get(). */
class ClassroomMenuViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<ClassroomMenuViewModelImpl> {
    override fun get() = ClassroomMenuViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
