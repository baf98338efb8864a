/*
 * Dagger factory for the vocabulary view model. Each get() reads all four providers afresh and
 * passes the results to the constructor.
 */
package practice

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import expression.ExpressionRepository
import javax.inject.Provider
import user.UserRepository
import usersettings.UserSettingsRepository

/** Builds a new PracticeExpressionsViewModelImpl on each get(). */
class PracticeExpressionsViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val expressionRepositoryProvider: Provider<ExpressionRepository>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>,
) : Factory<PracticeExpressionsViewModelImpl> {
    /**
     * The arguments go in positional order: crashlytics, user repository, expression repository,
     * then user settings repository.
     */
    override fun get() = PracticeExpressionsViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), expressionRepositoryProvider.get(),
        userSettingsRepositoryProvider.get()
    )
}
