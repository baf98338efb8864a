/*
 * Creates a new Facebook AppEventsLogger for the application context on each get(), through
 * AppEventsLogger.newLogger.
 */
package app.di

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import javax.inject.Provider
import dagger.internal.Factory

class FacebookAnalyticsFactory(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<AppEventsLogger> {
    override fun get(): AppEventsLogger = AppEventsLogger.newLogger(applicationProvider.get())
}
