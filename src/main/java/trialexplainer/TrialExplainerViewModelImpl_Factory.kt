/*
 * A Dagger factory for the trial explainer view model. Each get() asks all three providers again
 * and passes the logger and the user repository on to BaseViewModel.
 */
package trialexplainer

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import user.UserRepository

/** Builds a new TrialExplainerViewModelImpl on each get(). */
class TrialExplainerViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val analyticsProvider: Provider<Analytics>,
) : Factory<TrialExplainerViewModelImpl> {
    override fun get() = TrialExplainerViewModelImpl(crashlyticsProvider.get(), userRepositoryProvider.get(), analyticsProvider.get())
}
