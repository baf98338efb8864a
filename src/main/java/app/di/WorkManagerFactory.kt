/*
 * Returns the process-wide WorkManager singleton for the injected context, so every injection
 * shares one instance. getInstance throws IllegalStateException when WorkManager cannot be
 * initialized.
 */
package app.di

import android.content.Context
import androidx.work.WorkManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class WorkManagerFactory(
    private val module: AppModule,
    private val applicationContextProvider: Provider<out Context>
) : Factory<WorkManager> {
    override fun get(): WorkManager {
        return WorkManager.getInstance(applicationContextProvider.get()).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
