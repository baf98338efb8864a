package crashlytics

/**
 * Crash reporting handed to view models, repositories and start-up code; DI builds
 * [CrashlyticsImpl] over FirebaseCrashlytics for it.
 */
interface CrashlyticsLogger {
    /** Records a caught error as a non-fatal report. */
    fun recordException(throwable: Throwable)
}
