/*
 * A Dagger factory that pairs the class list view model with its four providers, one per
 * constructor argument, in the same order.
 */
package app.classroom.classlist

import classroom.ClassroomRepository
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import user.UserRepository

/** Builds a new ClassroomClassListViewModelImpl on each get(). */
class ClassroomClassListViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val classroomRepositoryProvider: Provider<ClassroomRepository>,
    private val eventBusProvider: Provider<EventBus>,
) : Factory<ClassroomClassListViewModelImpl> {
    /**
     * Every provider is asked again on each call, so a fresh view model can still share
     * dependencies that a provider keeps.
     */
    override fun get() = ClassroomClassListViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), classroomRepositoryProvider.get(), eventBusProvider.get()
    )
}
