/*
 * Fetches the debug home page's view model from the fragment's store under
 * DebugHomeViewModelImpl's class and returns it as DebugHomeViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.home.DebugHomeFragment
import dagger.internal.Preconditions
import debughome.DebugHomeViewModel
import debughome.DebugHomeViewModelImpl
import javax.inject.Provider

/**
 * The untyped provider is used only when the store has nothing for that key.
 */
object DebugHomeViewModelProvider {
    /** The debug home page's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideDebugHomeViewModel(fragment: DebugHomeFragment, provider: Provider<*>): DebugHomeViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(DebugHomeViewModelImpl::class.java)
        )
}
