/*
 * Supplies the onboarding sales fragment's OnboardingSalesViewModel from that fragment's
 * ViewModelStore. The store returns the OnboardingSalesViewModelImpl it already holds, or builds
 * one through ViewModelFactoryAdapter over providerProvider. get() resolves the current fragment
 * and defers to the companion method, which callers that already hold the fragment use directly.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.OnboardingSalesModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import sales.OnboardingSalesViewModel
import sales.OnboardingSalesViewModelImpl

/** Fragment-scoped: the offer keeps its view model while the store's purchase screen is open. */
class OnboardingSalesViewModelProvider_ProvideOnboardingViewViewModelFactory(
    private val module: OnboardingSalesModule,
    private val fragmentProvider: Provider<OnboardingSalesFragment>,
    private val providerProvider: Provider<OnboardingSalesViewModelImpl>,
) : Factory<OnboardingSalesViewModel> {
    /**
     * The fragment is fetched on each call, while providerProvider is passed on as a provider, not
     * an instance, so the adapter decides when to call it.
     */
    override fun get(): OnboardingSalesViewModel = provideOnboardingSalesViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // checkNotNullFromProvides inside also throws on null and otherwise leaves the view model
        // as it is.
        @JvmStatic
        fun provideOnboardingSalesViewModel(
            module: OnboardingSalesModule, fragment: OnboardingSalesFragment, provider: Provider<OnboardingSalesViewModelImpl>,
        ): OnboardingSalesViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(OnboardingSalesViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
