/*
 * FirebaseAnalytics.getInstance returns one process-wide instance for the module's application, so
 * every get() yields the same object.
 */
package app.di

import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Factory

class FirebaseAnalyticsFactory(
    private val module: AppModule
) : Factory<FirebaseAnalytics> {
    override fun get(): FirebaseAnalytics = FirebaseAnalytics.getInstance(module.application)
}
