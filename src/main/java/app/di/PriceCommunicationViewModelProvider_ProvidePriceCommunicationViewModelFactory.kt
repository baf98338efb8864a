/*
 * Supplies the price communication fragment with its view model, kept in that fragment's
 * ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.price_communication.PriceCommunicationFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import purchase.PriceCommunicationViewModel
import purchase.PurchaseCoordinator

/**
 * The store key is PurchaseCoordinator's class, and the instance is handed out as
 * PriceCommunicationViewModel; later calls with the same fragment reuse the stored instance
 * instead of calling [provider].
 */
object PriceCommunicationViewModelProvider_ProvidePriceCommunicationViewModelFactory {
    /** The price communication sheet's view model, kept in the fragment's store. */
    @JvmStatic
    fun providePriceCommunicationViewModel(
        module: PriceCommunicationModule,
        fragment: PriceCommunicationFragment,
        provider: Provider<out PriceCommunicationViewModel>
    ): PriceCommunicationViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(PurchaseCoordinator::class.java)
    )
}
