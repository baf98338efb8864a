/*
 * Wraps the Application in a NotificationManagerCompat, the support-library entry point for
 * posting and cancelling notifications, anew on each get.
 */
package app.di

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import javax.inject.Provider
import dagger.internal.Factory

class NotificationManagerCompatProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<NotificationManagerCompat> {
    override fun get(): NotificationManagerCompat = NotificationManagerCompat.from(applicationProvider.get())
}
