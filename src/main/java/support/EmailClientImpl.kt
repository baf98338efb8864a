package support

import analytics.AnalyticsTracker
import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import user.UserRepository

/** The support email client: a support email carries the device and app facts it is given. */
class EmailClientImpl(
    private val scope: CoroutineScope,
    private val crashlytics: CrashlyticsLogger,
    private val userRepository: UserRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val screenshotTaker: ScreenshotTaker,
    private val deviceName: String,
    private val osVersion: String,
    private val versionName: String,
    private val buildNumber: String,
    private val buildTimestamp: Long,
    private val connectionTypeProvider: Provider<String>
) : AnalyticsTracker
