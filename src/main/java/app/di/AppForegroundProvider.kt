package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import crashlytics.CrashlyticsLogger
import javax.inject.Provider
import dagger.internal.Factory

class AppForegroundProvider(
    private val module: AppModule,
    private val crashlyticsProvider: Provider<CrashlyticsLogger>
) : Factory<Boolean> {
    /** Whether one of the app's activities is started, read at each call. */
    override fun get(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
