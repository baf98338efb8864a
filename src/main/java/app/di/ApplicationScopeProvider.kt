package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import dagger.internal.Factory

class ApplicationScopeProvider(
    private val module: AppModule
) : Factory<CoroutineScope> {
    /** A new scope on each call whose children fail alone. */
    override fun get(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
