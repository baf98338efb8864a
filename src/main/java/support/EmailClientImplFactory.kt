/*
 * Creates EmailClientImpl for dependency injection; every argument is resolved on each get()
 * except the connection type.
 */
package support

import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import datetime.DateTimeProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import user.UserRepository

class EmailClientImplFactory(
    private val scopeProvider: Provider<CoroutineScope>,
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val dateTimeProviderProvider: Provider<DateTimeProvider>,
    private val screenshotTakerProvider: Provider<ScreenshotTaker>,
    private val deviceNameProvider: Provider<String>,
    private val osVersionProvider: Provider<String>,
    private val versionNameProvider: Provider<String>,
    private val buildNumberProvider: Provider<String>,
    private val buildTimestampProvider: Provider<Long>,
    private val connectionTypeProvider: Provider<String>
) : Factory<EmailClientImpl> {
    /**
     * The connection type provider is passed itself, not its value, so EmailClientImpl reads it
     * again for each email. The device, OS, version and build values are fixed when the client is
     * built. Position alone keeps the four String parameters apart, so their order must match the
     * constructor.
     */
    override fun get(): EmailClientImpl = EmailClientImpl(
        scopeProvider.get(), crashlyticsProvider.get(), userRepositoryProvider.get(), dateTimeProviderProvider.get(),
        screenshotTakerProvider.get(), deviceNameProvider.get(), osVersionProvider.get(), versionNameProvider.get(),
        buildNumberProvider.get(), buildTimestampProvider.get(), connectionTypeProvider
    )
}
