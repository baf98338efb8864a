/*
 * Supplies Dispatchers.IO as the injected coroutine context.
 */
package app.di

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import dagger.internal.Factory

class ScopeProvider(
    private val module: AppModule
) : Factory<CoroutineContext> {
    /**
     * This dispatcher is sized for blocking disk or network work.
     */
    override fun get(): CoroutineContext = Dispatchers.IO
}
