/*
 * Dagger factory that builds a new SearchLessonsSharedViewModelImpl on each get(), reading the
 * crash logger and user repository providers at that moment.
 */
package searchlessonsshared

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

class SearchLessonsSharedViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
) : Factory<SearchLessonsSharedViewModelImpl> {
    override fun get() = SearchLessonsSharedViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get())
}
