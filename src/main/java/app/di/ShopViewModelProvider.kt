package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.shop.ShopFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import shop.ShopViewModel
import shop.ShopViewModelImpl

class ShopViewModelProvider : Factory<ShopViewModel> {

    private lateinit var fragmentProvider: Provider<ShopFragment>
    private lateinit var module: ShopModule
    private lateinit var providerProvider: Provider<ShopViewModelImpl>

    override fun get(): ShopViewModel {
        return provideShopViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        /**
         * Fragment-scoped, while ShopSharedViewModel is kept on ShopActivity; each ShopFragment
         * instance keeps its own ShopViewModelImpl until it is finished.
         */
        @JvmStatic
        fun provideShopViewModel(
            module: ShopModule,
            fragment: ShopFragment,
            provider: Provider<ShopViewModelImpl>
        ): ShopViewModel {
            return Preconditions.checkNotNullFromProvides(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapter(provider)
                ).get(ShopViewModelImpl::class.java)
            )
        }
    }
}
