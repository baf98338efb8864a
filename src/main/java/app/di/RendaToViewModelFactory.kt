/*
 * Supplies RendaToViewModel from RendaToFragment's own ViewModelStore. get resolves the fragment
 * and delegates to the static provideViewModel, which callers that already hold a fragment can use
 * directly.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.level_chooser.RendaToFragment
import com.belriria.student.feature.dashboard.level_chooser.RendaToViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import rendato.RendaToViewModel

class RendaToViewModelFactory(
    private val fragmentProvider: Provider<RendaToFragment>,
    private val providerProvider: Provider<RendaToViewModelImpl>,
) : Factory<RendaToViewModel> {

    /**
     * Each call fetches the fragment anew from fragmentProvider, so the result belongs to
     * whichever fragment that provider currently yields.
     */
    override fun get(): RendaToViewModel = provideViewModel(fragmentProvider.get(), providerProvider)

    companion object {
        // The provider runs only when the fragment's ViewModelStore holds no
        // RendaToViewModelImpl; later calls return the stored one.
        @JvmStatic
        fun provideViewModel(fragment: RendaToFragment, provider: Provider<RendaToViewModelImpl>): RendaToViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(RendaToViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
