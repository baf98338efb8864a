/*
 * Supplies the sales screen with its view model through the fragment's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.sales.SalesViewModelImpl
import com.belriria.student.feature.billing.sales.SalesFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import sales.SalesViewModel

/**
 * Keyed on SalesViewModelImpl's class, so every call with the same fragment returns one instance,
 * built by [provider] only the first time.
 */
object SalesViewModelProvider {
    /** The sales screen's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideSalesViewModel(module: SalesModule, fragment: SalesFragment, provider: Provider<out SalesViewModel>): SalesViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(SalesViewModelImpl::class.java)
        )
}
