/*
 * Supplies a CommonHeadersInterceptor built from device, app, user and settings values. Most
 * providers are read once when get() runs, which fixes those values for that interceptor.
 */
package app.di

import app.persistence.user.UserDao
import appsettings.AppSettingsRepositoryImplFactory
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor

class HeadersInterceptorProvider(
    private val module: NetworkModule,
    private val deviceNameProvider: Provider<String>,
    private val osVersionProvider: Provider<String>,
    private val ipAddressProvider: Provider<String>,
    private val packageNameProvider: Provider<String>,
    private val appVersionProvider: Provider<String>,
    private val powerSaveModeProvider: Provider<Boolean>,
    private val userDaoProvider: Provider<UserDao>,
    private val appSettingsRepositoryProvider: AppSettingsRepositoryImplFactory
) : Factory<Interceptor> {
    /**
     * powerSaveModeProvider goes in unresolved, so the interceptor can read a later value rather
     * than one fixed now. The settings repository comes from the concrete
     * AppSettingsRepositoryImplFactory.
     */
    override fun get(): Interceptor = CommonHeadersInterceptor(
        packageNameProvider.get(),
        appVersionProvider.get(),
        deviceNameProvider.get(),
        ipAddressProvider.get(),
        powerSaveModeProvider,
        osVersionProvider.get(),
        userDaoProvider.get(),
        appSettingsRepositoryProvider.get()
    )
}
