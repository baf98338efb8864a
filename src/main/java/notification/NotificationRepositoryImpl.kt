/*
 * Holds the notification API and crash logger behind NotificationRepository.
 */
package notification

import api.NotificationApi
import crashlytics.CrashlyticsLogger

class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val crashlytics: CrashlyticsLogger,
) : NotificationRepository
