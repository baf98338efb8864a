/*
 * Builds a new ExpressionViewModelImpl on each get, resolving its four providers at that moment.
 */
package app.expression

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import expression.ExpressionRepository
import javax.inject.Provider
import user.UserRepository
import vibration.VibrationHelper

class ExpressionViewModelImplFactory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val expressionRepositoryProvider: Provider<ExpressionRepository>,
    private val vibratorProvider: Provider<VibrationHelper>,
) : Factory<ExpressionViewModelImpl> {
    /**
     * Arguments follow the constructor's order: the logger and user repository for the base view
     * model, then the expression repository and the vibrator.
     */
    override fun get(): ExpressionViewModelImpl = ExpressionViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), expressionRepositoryProvider.get(), vibratorProvider.get()
    )
}
