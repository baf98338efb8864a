/*
 * Returns the default Firebase app's Crashlytics instance, so every get() gives that same object.
 */
package app.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.Factory

class FirebaseCrashlyticsProvider(
    private val module: AppModule
) : Factory<FirebaseCrashlytics> {
    override fun get(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
