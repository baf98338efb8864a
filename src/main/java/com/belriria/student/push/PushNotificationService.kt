/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. Each message's data
 * map is turned into a `Notification` and handed to the presenter. A new token is registered with
 * the device repository only when a non-blank auth token is stored, and the work scheduler is
 * enqueued whether registration succeeds or fails. Dependencies are injected in `onCreate`, and
 * the shared coroutine scope is cancelled in `onDestroy`, which stops any registration still
 * running.
 */
package com.belriria.student.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belriria.student.model.notification.Notification
import dagger.android.AndroidInjection
import device.DeviceRepository
import notifications.NotificationType
import push.PushNotificationPresenter
import devicework.DeviceRegisterWorkScheduler
import app.settings.flows.AppSettingsRepository
import androidx.work.Data
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PushNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var pushNotificationPresenter: PushNotificationPresenter

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    @Inject
    lateinit var deviceRegisterWorkScheduler: DeviceRegisterWorkScheduler

    @Inject
    lateinit var serviceScope : CoroutineScope

    override fun onCreate() {
        // Injection happens before `super.onCreate` so the lateinit fields are set before any
        // message or token callback can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope also cancels any `onNewToken` coroutine still waiting on settings
        // or registration.
        serviceScope.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A missing id becomes 0L, and a missing message becomes "". The type string is parsed as
        // an int and matched against `NotificationType`, so an absent or unmatched value such as
        // 99 gives UNKNOWN. Non-numeric id or type text makes `toLong`/`toInt` throw.
        pushNotificationPresenter.present(
            Notification(
                remoteMessage.data[NOTIFICATION_ID_PAYLOAD_KEY]?.toLong() ?: 0L,
                NotificationType.entries.find { it.type == remoteMessage.data[NOTIFICATION_TYPE_PAYLOAD_KEY]?.toInt() }
                    ?: NotificationType.UNKNOWN,
                remoteMessage.data[MESSAGE_PAYLOAD_KEY] ?: "",
                remoteMessage.data[SUBJECT_PAYLOAD_KEY],
                emptyList(),
            )
        )
    }

    override fun onNewToken(newToken: String) {
        serviceScope.launch {
            // Takes only the first stored value; a null or blank token means the user is not
            // signed in, and the new push token is dropped.
            val authToken = appSettingsRepository.authToken().first()
            if (!authToken.isNullOrBlank()) {
                // Errors from `register` go to `catch`, which enqueues work carrying the new token
                // under `WORK_MANAGER_PUSH_TOKEN_KEY`. Each value the flow emits instead enqueues
                // work without data.
                deviceRepository.register(newToken)
                    .catch {
                        // Registration failed: schedule the work with the new token instead
                        val data =
                            Data.Builder().putString(WORK_MANAGER_PUSH_TOKEN_KEY, newToken).build()
                        deviceRegisterWorkScheduler.enqueue(data)
                    }.collect {
                        deviceRegisterWorkScheduler.enqueue()
                    }
            }
        }
    }

    companion object {
        const val NOTIFICATION_ID_PAYLOAD_KEY = "notification_id"
        const val NOTIFICATION_TYPE_PAYLOAD_KEY = "notification_type"
        const val MESSAGE_PAYLOAD_KEY = "message"
        const val SUBJECT_PAYLOAD_KEY = "subject"
        /**
         * The key under which the fallback work reads the push token.
         */
        const val WORK_MANAGER_PUSH_TOKEN_KEY = "new_push_token"
    }
}
