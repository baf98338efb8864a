package push

import com.belriria.student.model.notification.Notification

/** Shows the messages that pushes bring as system notifications. */
interface PushNotificationPresenter {

    /** Creates the channel push notifications are posted on; creating it again changes nothing. */
    fun createNotificationChannel()

    fun present(notification: Notification)
}
