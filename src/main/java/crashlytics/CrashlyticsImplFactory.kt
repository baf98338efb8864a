/*
 * Builds a CrashlyticsImpl for Dagger on each get(), resolving the Crashlytics instance, user
 * repository and application scope from their providers.
 */
package crashlytics

import app.di.NetworkTypeProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import user.UserRepository

class CrashlyticsImplFactory(
    private val firebaseCrashlyticsProvider: Provider<FirebaseCrashlytics>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val applicationScopeProvider: Provider<CoroutineScope>,
    private val networkTypeProvider: NetworkTypeProvider
) : Factory<CrashlyticsImpl> {
    /**
     * The network type provider is passed as a provider, so the type is read at each report. Each
     * call also starts a new user-id collector, launched from CrashlyticsImpl's init.
     */
    override fun get(): CrashlyticsImpl = CrashlyticsImpl(
        firebaseCrashlyticsProvider.get(), userRepositoryProvider.get(), applicationScopeProvider.get(), networkTypeProvider
    )
}
