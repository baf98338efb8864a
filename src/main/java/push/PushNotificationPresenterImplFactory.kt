/*
 * Dagger factory that builds a new PushNotificationPresenterImpl on each get(), reading the
 * application and notification manager from their providers at that moment.
 */
package push

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import dagger.internal.Factory
import javax.inject.Provider

class PushNotificationPresenterImplFactory(
    private val applicationProvider: Provider<Application>,
    private val notificationManagerProvider: Provider<NotificationManagerCompat>,
    private val isAppInForegroundProvider: Provider<Boolean>,
) : Factory<PushNotificationPresenterImpl> {
    /**
     * The foreground flag goes in as its provider itself, not as a value read now.
     */
    override fun get(): PushNotificationPresenterImpl =
        PushNotificationPresenterImpl(applicationProvider.get(), notificationManagerProvider.get(), isAppInForegroundProvider)
}
