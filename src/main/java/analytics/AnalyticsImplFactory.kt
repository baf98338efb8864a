/*
 * Builds an AnalyticsImpl for dependency injection from nine providers, one per constructor
 * argument. No provider is read when the factory is created; each call to get reads every provider
 * again and passes the results to the constructor.
 */
package analytics

import android.app.Application
import app.persistence.user.UserDao
import app.settings.flows.AppSettingsRepository
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import usersettings.UserSettingsRepository

class AnalyticsImplFactory(
    private val applicationProvider: Provider<Application>,
    private val firebaseAnalyticsProvider: Provider<FirebaseAnalytics>,
    private val facebookLoggerProvider: Provider<AppEventsLogger>,
    private val appsFlyerProvider: Provider<AppsFlyerLib>,
    private val userDaoProvider: Provider<UserDao>,
    private val applicationScopeProvider: Provider<CoroutineScope>,
    private val gsonProvider: Provider<Gson>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
    private val userSettingsRepositoryProvider: Provider<UserSettingsRepository>
) : Factory<AnalyticsImpl> {
    /**
     * Every call constructs a new AnalyticsImpl. The arguments are positional, so they must follow
     * the order of AnalyticsImpl's constructor parameters, from the Application down to the user
     * settings repository.
     */
    override fun get(): AnalyticsImpl = AnalyticsImpl(
        applicationProvider.get(), firebaseAnalyticsProvider.get(), facebookLoggerProvider.get(), appsFlyerProvider.get(),
        userDaoProvider.get(), applicationScopeProvider.get(), gsonProvider.get(), appSettingsRepositoryProvider.get(),
        userSettingsRepositoryProvider.get()
    )
}
