/*
 * Resolves the t7 ShopViewModel directly from a ShopActivity's ViewModelStore, so every lookup
 * through the same activity returns one shared ShopSharedViewModelImpl.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.parent.ShopActivity
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import shop.ShopSharedViewModelImpl
import t7.ShopViewModel

class ShopActivityViewModelProvider(
    private val activityProvider: Provider<ShopActivity>,
    private val providerProvider: Provider<ShopSharedViewModelImpl>,
) : Factory<ShopViewModel> {

    override fun get(): ShopViewModel {
        return provideShopActivityViewModel(
            activityProvider.get(),
            providerProvider
        )
    }

    companion object {
        @JvmStatic
        fun provideShopActivityViewModel(
            activity: ShopActivity,
            provider: Provider<ShopSharedViewModelImpl>
        ): ShopViewModel {
            // The stored instance survives configuration changes along with the activity's store.
            // The cast fails with ClassCastException if ShopSharedViewModelImpl does not implement
            // the t7 ShopViewModel, and a null result throws NullPointerException.
            return Preconditions.checkNotNullFromProvides(
                (ViewModelProvider(
                    activity,
                    ActivityViewModelFactoryAdapter<ShopSharedViewModelImpl>(
                        provider
                    )
                ).get(ShopSharedViewModelImpl::class.java) as ShopViewModel)
            )
        }
    }
}
