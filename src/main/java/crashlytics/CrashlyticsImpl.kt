package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * Reports to [firebaseCrashlytics]. Reports carry the signed-in user's id, kept up to date in
 * [applicationScope], and the connection type ("WiFi", "Cellular", ...) that [networkTypeProvider]
 * gives at the time of each report.
 */
class CrashlyticsImpl(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    userRepository: UserRepository,
    applicationScope: CoroutineScope,
    private val networkTypeProvider: Provider<String>,
) : CrashlyticsLogger {

    init {
        applicationScope.launch {
            userRepository.observeUser(100L).collect { user ->
                firebaseCrashlytics.setUserId(user?.id?.toString() ?: "")
            }
        }
    }

    override fun recordException(throwable: Throwable) {
        firebaseCrashlytics.setCustomKey(NETWORK_TYPE_KEY, networkTypeProvider.get())
        firebaseCrashlytics.recordException(throwable)
    }

    private companion object {
        const val NETWORK_TYPE_KEY = "network_type"
    }
}
