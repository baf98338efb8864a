/*
 * The installed app's version name, or an empty string when it has none.
 */
package app.di

import dagger.internal.Factory

class AppVersionProvider(
    private val module: AppModule
) : Factory<String> {
    override fun get(): String = module.application.packageInfo().versionName ?: ""
}
