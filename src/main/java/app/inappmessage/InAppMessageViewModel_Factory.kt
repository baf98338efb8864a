/*
 * Supplies InAppMessageViewModel instances for injection. Each get() call reads the crashlytics
 * and user repository providers at that moment and builds a new view model from them.
 */
package app.inappmessage

import analytics.Analytics
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import notification.NotificationRepository
import user.UserRepository

/** Takes the providers the in-app message subcomponent hands; the message needs only the user. */
class InAppMessageViewModel_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    @Suppress("unused") private val applicationScopeProvider: Provider<CoroutineScope>,
    @Suppress("unused") private val notificationRepositoryProvider: Provider<NotificationRepository>,
    @Suppress("unused") private val eventBusProvider: Provider<EventBus>,
    @Suppress("unused") private val analyticsProvider: Provider<Analytics>,
) : Factory<InAppMessageViewModel> {
    /**
     * Returns a new view model on every call. Whether its two dependencies are shared between
     * calls depends on how those providers were bound.
     */
    override fun get(): InAppMessageViewModel = InAppMessageViewModel(crashlyticsProvider.get(), userRepositoryProvider.get())
}
