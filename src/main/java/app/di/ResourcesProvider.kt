package app.di

import android.app.Application
import android.content.Context
import locale.RunningActivityProvider
import resources.ResourceProvider
import javax.inject.Provider
import dagger.internal.Factory

/** Strings come from the running activity, in the app's chosen language, else from the application. */
class ResourcesProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>,
    private val runningActivityProvider: Provider<RunningActivityProvider>
) : Factory<ResourceProvider> {
    override fun get(): ResourceProvider = ResourceProvider(
        Provider<Context> { runningActivityProvider.get().runningActivity ?: applicationProvider.get() }
    )
}
