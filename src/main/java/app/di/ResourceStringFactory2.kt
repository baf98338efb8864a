/*
 * Reads one of two string resources through the injected ResourceProvider and null-checks it
 * before injection.
 */
package app.di

import android.os.Build
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import resources.ResourceProvider

class ResourceStringFactory2(
    private val module: AppModule,
    private val resourceProvider: Provider<ResourceProvider>
) : Factory<String> {
    /**
     * SDK_INT above 26 means API 27 or newer takes the first ID, while API 26 and below take the
     * second.
     */
    override fun get(): String {
        // The string resource used depends on the device's API level
        return resourceProvider.get().getString(if (Build.VERSION.SDK_INT > 26) 2132017370 else 2132017371)
            .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
