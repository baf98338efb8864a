package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.parent.ShopActivity
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import shopshared.ShopActivityViewModel
import shopshared.ShopSharedViewModel

class ShopActivityViewModelProvider : Factory<ShopActivityViewModel> {

    private lateinit var activityProvider: Provider<ShopActivity>
    private lateinit var providerProvider: Provider<ShopSharedViewModel>

    override fun get(): ShopActivityViewModel {
        return provideShopActivityViewModel(
            activityProvider.get(),
            providerProvider
        )
    }

    companion object {
        /**
         * Scoped to the ShopActivity's ViewModelStore, so every caller passing the same activity
         * shares one ShopSharedViewModel. The cast throws ClassCastException if that class does
         * not implement ShopActivityViewModel.
         */
        fun provideShopActivityViewModel(
            activity: ShopActivity,
            provider: Provider<ShopSharedViewModel>
        ): ShopActivityViewModel {
            return Preconditions.checkNotNullFromProvides(
                (ViewModelProvider(
                    activity,
                    ActivityViewModelFactoryAdapter<ShopSharedViewModel>(
                        provider
                    )
                ).get(ShopSharedViewModel::class.java) as ShopActivityViewModel)
            )
        }
    }
}
