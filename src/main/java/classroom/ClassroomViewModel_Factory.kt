/*
 * Dagger factory for the classroom view model. Each get() asks all three providers again, so the
 * providers' scopes decide whether instances are shared.
 */
package classroom

import app.clock.TaskScheduler
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new ClassroomViewModel on each get(). */
class ClassroomViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val learningTimerProvider: Provider<TaskScheduler>,
) : Factory<ClassroomViewModel> {
    /**
     * The arguments follow the constructor's order: crash logger, user repository, then the task
     * scheduler.
     */
    override fun get() = ClassroomViewModel(crashlyticsProvider.get(), userRepositoryProvider.get(), learningTimerProvider.get())
}
