package crashlytics

/**
 * Crash reporting handed to view models, repositories and start-up code. No caller in the tree
 * calls a member yet; DI builds [CrashlyticsImpl] over FirebaseCrashlytics for it.
 */
interface CrashlyticsLogger
