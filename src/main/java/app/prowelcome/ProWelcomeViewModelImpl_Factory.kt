/*
 * Builds a ProWelcomeViewModelImpl from injected providers.
 */
package app.prowelcome

import androidx.core.app.NotificationManagerCompat
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import eventbus.EventBus
import javax.inject.Provider
import user.UserRepository

/** Builds a new ProWelcomeViewModelImpl on each get(). */
class ProWelcomeViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val sdkIntProvider: Provider<Int>,
    private val eventBusProvider: Provider<EventBus>,
    private val notificationManagerProvider: Provider<NotificationManagerCompat>,
) : Factory<ProWelcomeViewModelImpl> {
    /**
     * Each call reads every provider again in constructor order, so a value such as the SDK level
     * comes from its provider at build time.
     */
    override fun get() = ProWelcomeViewModelImpl(
        crashlyticsProvider.get(), userRepositoryProvider.get(), sdkIntProvider.get(), eventBusProvider.get(),
        notificationManagerProvider.get()
    )
}
