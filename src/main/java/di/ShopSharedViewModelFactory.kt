package di

import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.di.DiscountSuccessModule
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import shop.ShopSharedViewModelImpl
import t7.ShopViewModel

object ShopSharedViewModelFactory {
    /** The shop's shared view model, kept in the store of the fragment's activity: the one ShopActivity holds. */
    @JvmStatic
    fun provideShopSharedViewModel(
        module: DiscountSuccessModule,
        fragment: DiscountSuccessFragment,
        provider: Provider<ShopSharedViewModelImpl>
    ): ShopViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(ShopSharedViewModelImpl::class.java)
    )
}
