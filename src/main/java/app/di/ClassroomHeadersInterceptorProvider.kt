/*
 * Supplies the classroom API's OkHttp Interceptor, a ClientHeadersInterceptor built from the
 * injected values. Each get() reads each provider once, which fixes those values for that
 * interceptor.
 */
package app.di

import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor

class ClassroomHeadersInterceptorProvider(
    private val module: NetworkModule,
    private val apiKeyProvider: Provider<String>,
    private val deviceNameProvider: Provider<String>,
    private val osVersionProvider: Provider<String>,
    private val ipAddressProvider: Provider<String>,
    private val packageNameProvider: Provider<String>,
    private val appVersionProvider: Provider<String>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>
) : Factory<Interceptor> {
    /**
     * The arguments go in a different order from the constructor's. All but the last are Strings,
     * so a swap would still compile.
     */
    override fun get(): Interceptor = ClientHeadersInterceptor(
        packageNameProvider.get(),
        appVersionProvider.get(),
        deviceNameProvider.get(),
        ipAddressProvider.get(),
        osVersionProvider.get(),
        apiKeyProvider.get(),
        appSettingsRepositoryProvider.get()
    )
}
