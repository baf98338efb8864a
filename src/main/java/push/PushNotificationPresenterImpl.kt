/*
 * Builds and posts notifications on one high-importance channel through NotificationManagerCompat.
 * present creates the channel first. It then builds a PendingIntent to this package's launcher
 * entry, and finally the notification itself, both keyed by the message id.
 */
package push

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belriria.student.R
import com.belriria.student.model.notification.Notification
import javax.inject.Provider

/**
 * Posts each message under its own id, titled by its subject (else the app's name). Tapping it
 * opens the app from its launcher. While the app is in the foreground it is posted silently.
 */
class PushNotificationPresenterImpl(
    private val application: Application,
    private val notificationManager: NotificationManagerCompat,
    private val isAppInForeground: Provider<Boolean>,
) : PushNotificationPresenter {

    override fun createNotificationChannel() {
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(application.getString(R.string.push_notification_channel_name))
                .build()
        )
    }

    override fun present(notification: Notification) {
        // Called on every present, so posting works even if createNotificationChannel was never
        // called beforehand.
        createNotificationChannel()
        // No component is set, so the system resolves the package's launcher activity.
        val launch = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(application.packageName)
        // The id as request code keeps each message's tap intent apart. toInt keeps only the low
        // 32 bits of the Long id, so ids that differ only above those bits share one intent and
        // one notification.
        val tap = PendingIntent.getActivity(
            application, notification.id.toInt(), launch,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val shown = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(notification.subject ?: application.getString(R.string.app_name))
            .setContentText(notification.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSilent(isAppInForeground.get())
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the notification already shown.
        notificationManager.notify(notification.id.toInt(), shown)
    }

    companion object {
        /**
         * Channel creation and the builder must use this same id.
         */
        const val CHANNEL_ID = "push_notifications"
    }
}
