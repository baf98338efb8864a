/*
 * Creates StudyPlanViewModelImpl for dependency injection from five providers: crash logging, the
 * user and subscription repositories, analytics and resources.
 */
package studyplan

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourceProvider
import subscription.SubscriptionRepository
import user.UserRepository

class StudyPlanViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val subscriptionRepositoryProvider: Provider<SubscriptionRepository>,
    private val analyticsProvider: Provider<Analytics>,
    private val resourceProvider: Provider<ResourceProvider>,
) : Factory<StudyPlanViewModelImpl> {
    /**
     * Each call builds a new view model, taking one value from each provider in constructor order;
     * nothing is kept between calls.
     */
    override fun get(): StudyPlanViewModelImpl = StudyPlanViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), subscriptionRepositoryProvider.get(),
        analyticsProvider.get(), resourceProvider.get()
    )
}
