/*
 * Resolves the FlashCardsPagerViewModel from the ViewModelStore of the FlashCardFragment's parent
 * fragment, not from the card fragment itself. get() passes the current fragment and the provider
 * to the companion helper. The helper returns the stored FlashCardsPagerViewModelImpl or builds
 * one through ViewModelFactoryAdapter.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModel
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FlashCardsPagerViewModelProvider(
    private val fragmentProvider: Provider<FlashCardFragment>,
    private val module: FlashCardModule,
    private val providerProvider: Provider<FlashCardsPagerViewModelImpl>,
) : Factory<FlashCardsPagerViewModel> {

    override fun get(): FlashCardsPagerViewModel {
        return provideFlashCardsPagerViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        // Scoped to the parent pager fragment so all cards share one view model
        @JvmStatic
        fun provideFlashCardsPagerViewModel(
            module: FlashCardModule,
            fragment: FlashCardFragment,
            provider: Provider<FlashCardsPagerViewModelImpl>
        ): FlashCardsPagerViewModel {
            // requireParentFragment throws IllegalStateException when the fragment is not hosted
            // as a child fragment, so this works only for nested cards. The cast to the interface
            // fails with ClassCastException if the implementation stops implementing it.
            return Preconditions.checkNotNullFromProvides(
                (ViewModelProvider(
                    fragment.requireParentFragment(),
                    ViewModelFactoryAdapter<FlashCardsPagerViewModelImpl>(
                        provider
                    )
                ).get(FlashCardsPagerViewModelImpl::class.java) as FlashCardsPagerViewModel)
            )
        }
    }
}
