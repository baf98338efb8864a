package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.SoldeLioFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.soldelio.SoldeLioView
import app.soldelio.SoldeLioViewModelImpl

/**
 * Exposes the match-the-pairs view model as SoldeLioView, scoped to the fragment.
 */
class SoldeLioViewModelFactory2(
    private val module: SoldeLioModule,
    private val fragmentProvider: Provider<SoldeLioFragment>,
    private val providerProvider: Provider<SoldeLioViewModelImpl>,
) : Factory<SoldeLioView> {

    override fun get(): SoldeLioView = provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // ViewModelProvider calls the provider only when the fragment's store lacks a
        // SoldeLioViewModelImpl; otherwise the stored instance is returned, keeping state
        // across recreation.
        @JvmStatic
        fun provideViewModel(
            module: SoldeLioModule,
            fragment: SoldeLioFragment,
            provider: Provider<SoldeLioViewModelImpl>
        ): SoldeLioView =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(SoldeLioViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
