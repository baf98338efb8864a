/*
 * Hands out the AppsFlyer SDK's shared instance on every call.
 */
package app.di

import com.appsflyer.AppsFlyerLib
import dagger.internal.Factory

class AppsFlyerFactory(
    private val module: AppModule
) : Factory<AppsFlyerLib> {
    override fun get(): AppsFlyerLib = AppsFlyerLib.getInstance()
}
