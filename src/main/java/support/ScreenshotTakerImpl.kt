/*
 * Implements ScreenshotTaker, keeping a date-time provider and a crash logger.
 */
package support

import crashlytics.CrashlyticsLogger
import datetime.DateTimeProvider

class ScreenshotTakerImpl(
    private val dateTimeProvider: DateTimeProvider,
    private val crashlytics: CrashlyticsLogger
) : ScreenshotTaker
