/*
 * Resolves the shop.ShopViewModel for a ShopFragment from that fragment's own ViewModelStore,
 * apart from the activity-scoped shared shop view model. get() passes the current fragment and the
 * provider to the companion helper.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.shop.ShopFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import shop.ShopViewModel
import shop.ShopViewModelImpl

class ShopViewModelProvider(
    private val fragmentProvider: Provider<ShopFragment>,
    private val module: ShopModule,
    private val providerProvider: Provider<ShopViewModelImpl>,
) : Factory<ShopViewModel> {

    override fun get(): ShopViewModel {
        return provideShopViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        @JvmStatic
        fun provideShopViewModel(
            module: ShopModule,
            fragment: ShopFragment,
            provider: Provider<ShopViewModelImpl>
        ): ShopViewModel {
            // Later lookups for the same fragment reuse the stored ShopViewModelImpl; the adapter
            // is asked only when none exists yet.
            return Preconditions.checkNotNullFromProvides(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapter(provider)
                ).get(ShopViewModelImpl::class.java)
            )
        }
    }
}
