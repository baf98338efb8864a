package app.di

import androidx.core.content.pm.PackageInfoCompat
import dagger.internal.Factory

class ClientIdProvider(
    private val module: AppModule
) : Factory<String> {
    /** The build number: the app's version code. */
    override fun get(): String = PackageInfoCompat.getLongVersionCode(module.application.packageInfo()).toString()
}
