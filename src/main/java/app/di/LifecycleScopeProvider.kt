package app.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Factory

class LifecycleScopeProvider(
    private val module: AppModule
) : Factory<CoroutineScope> {
    /** The process's scope: it lives as long as the app. */
    override fun get(): CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
}
