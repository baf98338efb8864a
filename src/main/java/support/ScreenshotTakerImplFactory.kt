/*
 * Creates ScreenshotTakerImpl for dependency injection, taking its date-time provider and crash
 * logger from their providers on each get() call.
 */
package support

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import datetime.DateTimeProvider
import javax.inject.Provider

class ScreenshotTakerImplFactory(
    private val dateTimeProviderProvider: Provider<DateTimeProvider>,
    private val crashlyticsProvider: Provider<CrashlyticsLogger>
) : Factory<ScreenshotTakerImpl> {
    override fun get(): ScreenshotTakerImpl = ScreenshotTakerImpl(dateTimeProviderProvider.get(), crashlyticsProvider.get())
}
