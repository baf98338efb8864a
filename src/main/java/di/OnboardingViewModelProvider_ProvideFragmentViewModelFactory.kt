/*
 * Supplies the onboarding sales fragment with an OnboardingViewModel by passing the fragment and
 * the impl provider to OnboardingViewModelProvider_ProvideFactory.activityOnboardingViewModel.
 * get() resolves the fragment afresh each time; the companion method serves callers that already
 * hold one.
 */
package di

import app.di.OnboardingSalesModule
import app.di.OnboardingViewModelProvider_ProvideFactory
import com.belriria.student.feature.onboarding.OnboardingViewModel
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment
import dagger.internal.Factory
import javax.inject.Provider

/** The trial offer's share of the onboarding activity's view model. */
class OnboardingViewModelProvider_ProvideFragmentViewModelFactory(
    private val module: OnboardingSalesModule,
    private val fragmentProvider: Provider<OnboardingSalesFragment>,
    private val providerProvider: Provider<OnboardingViewModelImpl>,
) : Factory<OnboardingViewModel> {
    override fun get(): OnboardingViewModel = provideOnboardingViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // Whatever activityOnboardingViewModel returns is passed through with no further check.
        @JvmStatic
        fun provideOnboardingViewModel(
            module: OnboardingSalesModule, fragment: OnboardingSalesFragment, provider: Provider<OnboardingViewModelImpl>,
        ): OnboardingViewModel = OnboardingViewModelProvider_ProvideFactory.activityOnboardingViewModel(fragment, provider)
    }
}
