/*
 * Gives the discount success screen its view model from the fragment's store, so a recreated view
 * of the same fragment reuses it.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.DiscountSuccessModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.billing.discount_success.DiscountSuccessFragment
import dagger.internal.Preconditions
import discount.DiscountSuccessViewModel
import discountsuccess.DiscountSuccessViewModelImpl
import javax.inject.Provider

/**
 * The lookup is by DiscountSuccessViewModelImpl's class, giving one instance per fragment; the
 * provider is asked only when the store is empty.
 */
object DiscountSuccessViewModelFactory {
    /** The discount success's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideDiscountSuccessViewModel(
        module: DiscountSuccessModule,
        fragment: DiscountSuccessFragment,
        provider: Provider<out DiscountSuccessViewModel>
    ): DiscountSuccessViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(DiscountSuccessViewModelImpl::class.java)
    )
}
