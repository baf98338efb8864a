/*
 * A Dagger factory that builds a new LessonRepositoryImpl on each get.
 */
package lesson

import api.LessonApi
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import lessonitem.LessonItemFactory
import user.UserRepository

class LessonRepositoryImplFactory(
    private val lessonApiProvider: Provider<LessonApi>,
    private val lessonItemFactoryProvider: Provider<LessonItemFactory>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val eventBusProvider: Provider<EventBus>,
) : Factory<LessonRepositoryImpl> {
    /**
     * Asks each provider once per get, in the constructor's order: API, item factory, user
     * repository, event bus.
     */
    override fun get(): LessonRepositoryImpl =
        LessonRepositoryImpl(lessonApiProvider.get(), lessonItemFactoryProvider.get(), userRepositoryProvider.get(), eventBusProvider.get())
}
