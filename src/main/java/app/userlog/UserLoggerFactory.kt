/*
 * A Dagger Factory that builds a new UserLoggerImpl on every get(), fetching a CrashlyticsLogger
 * and a UserRepository from their providers each time, so this factory caches nothing itself.
 */
package app.userlog

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import dagger.internal.Provider
import user.UserRepository

class UserLoggerFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>
) : Factory<UserLogger> {
    override fun get(): UserLogger {
        return UserLoggerImpl(
            crashlyticsProvider.get(),
            userRepositoryProvider.get()
        )
    }
}
