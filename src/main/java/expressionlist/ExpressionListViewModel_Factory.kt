/*
 * Creates ExpressionListViewModel instances for Dagger. get takes one CrashlyticsLogger and one
 * UserRepository from the stored providers and passes them to newInstance, which only calls the
 * constructor.
 */
package expressionlist

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import dagger.internal.Provider
import user.UserRepository

class ExpressionListViewModel_Factory(
    crashlyticsProvider: Provider<CrashlyticsLogger>,
    userRepositoryProvider: Provider<UserRepository>
) : Factory<expressionlist.ExpressionListViewModel> {

    private val crashlyticsProvider: javax.inject.Provider<CrashlyticsLogger> = crashlyticsProvider
    private val userRepositoryProvider: javax.inject.Provider<UserRepository> = userRepositoryProvider

    /**
     * Each call builds a new view model; whether the dependencies are shared between calls depends
     * on the providers.
     */
    override fun get(): expressionlist.ExpressionListViewModel {
        return newInstance(crashlyticsProvider.get(), userRepositoryProvider.get())
    }

    companion object {
        fun newInstance(
            crashlytics: CrashlyticsLogger,
            userRepository: UserRepository
        ): expressionlist.ExpressionListViewModel {
            return expressionlist.ExpressionListViewModel(crashlytics, userRepository)
        }
    }
}
