/*
 * Returns the application's package name, read from the Application that applicationProvider
 * supplies on each get.
 */
package app.di

import android.app.Application
import javax.inject.Provider
import dagger.internal.Factory

class PackageNameProvider(
    private val module: AppModule,
    private val applicationProvider: Provider<Application>
) : Factory<String> {
    override fun get(): String = applicationProvider.get().packageName
}
