/*
 * Returns the info sheet's view model by asking the fragment's ViewModelProvider for
 * InfoViewModelImpl, which yields the stored instance or one from the adapter around provider,
 * handed out as InfoViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import billinginfo.InfoViewModel
import billinginfo.InfoViewModelImpl
import com.belriria.student.feature.billing.info.InfoFragment
import dagger.internal.Preconditions
import javax.inject.Provider

object InfoViewModelProvider_ProvideFactory {
    /** The info sheet's view model, kept in the fragment's store. */
    @JvmStatic
    fun provide(module: InfoModule, fragment: InfoFragment, provider: Provider<out InfoViewModel>): InfoViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(InfoViewModelImpl::class.java)
        )
}
