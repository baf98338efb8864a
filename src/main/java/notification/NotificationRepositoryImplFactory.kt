/*
 * Builds the notification repository from an API provider and a crash logger provider.
 */
package notification

import api.NotificationApi
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import javax.inject.Provider

class NotificationRepositoryImplFactory(
    private val notificationApiProvider: Provider<NotificationApi>,
    private val crashlyticsProvider: Provider<CrashlyticsLogger>
) : Factory<NotificationRepositoryImpl> {
    /**
     * Each get() makes a new repository from the current provider values.
     */
    override fun get(): NotificationRepositoryImpl = NotificationRepositoryImpl(notificationApiProvider.get(), crashlyticsProvider.get())
}
