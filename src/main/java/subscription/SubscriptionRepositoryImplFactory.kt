/*
 * Creates SubscriptionRepositoryImpl for dependency injection; each get() builds a new repository
 * with its own change stream.
 */
package subscription

import api.SubscriptionApi
import dagger.internal.Factory
import javax.inject.Provider

class SubscriptionRepositoryImplFactory(
    private val subscriptionApiProvider: Provider<SubscriptionApi>
) : Factory<SubscriptionRepositoryImpl> {
    override fun get(): SubscriptionRepositoryImpl = SubscriptionRepositoryImpl(subscriptionApiProvider.get())
}
