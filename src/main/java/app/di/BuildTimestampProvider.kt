package app.di

import dagger.internal.Factory

class BuildTimestampProvider(
    private val module: AppModule
) : Factory<Long> {
    /** When this build was installed or last updated, in epoch milliseconds. */
    override fun get(): Long = module.application.packageInfo().lastUpdateTime
}
