package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Preconditions
import javax.inject.Provider
import shop.ShopSharedViewModelImpl
import t7.ShopViewModel

object ProWelcomeSharedViewModelProvider_ProvideShopSharedViewModelFactory {
    /** The shop's shared view model, kept in the store of the activity of [fragment]: the one ShopActivity holds. */
    @JvmStatic
    fun provideShopSharedViewModel(
        module: ProWelcomeModule,
        fragment: Fragment,
        provider: Provider<ShopSharedViewModelImpl>
    ): ShopViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(ShopSharedViewModelImpl::class.java)
    )
}
