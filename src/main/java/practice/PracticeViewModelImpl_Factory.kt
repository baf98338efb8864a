/*
 * Dagger factory for PracticeViewModelImpl; each get() asks the three providers for their
 * instances.
 */
package practice

import app.clock.TaskScheduler
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new PracticeViewModelImpl on each get(). */
class PracticeViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val learningTimerProvider: Provider<TaskScheduler>,
) : Factory<PracticeViewModelImpl> {
    /**
     * The TaskScheduler goes in as the third, learning timer argument.
     */
    override fun get() = PracticeViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), learningTimerProvider.get())
}
