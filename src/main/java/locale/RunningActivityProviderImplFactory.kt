/*
 * Dagger factory that builds the activity tracker over the provided application.
 */
package locale

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class RunningActivityProviderImplFactory(
    private val applicationProvider: Provider<Application>
) : Factory<RunningActivityProviderImpl> {
    /**
     * Each get builds and registers a new tracker.
     */
    override fun get(): RunningActivityProviderImpl = RunningActivityProviderImpl(applicationProvider.get())
}
