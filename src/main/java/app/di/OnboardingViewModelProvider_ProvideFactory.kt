/*
 * Gives the welcome screen the onboarding activity's view model, typed as SharedViewModel. Both
 * get() and provide route through activityOnboardingViewModel, which looks up
 * OnboardingViewModelImpl in the hosting activity's store with the activity adapter, so the
 * welcome screen and any other caller passing a fragment of the same activity share one instance.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import onboarding.SharedViewModel

/** The welcome screen's share of the onboarding activity's view model. */
class OnboardingViewModelProvider_ProvideFactory(
    private val module: WelcomeModule,
    private val fragmentProvider: Provider<WelcomeFragment>,
    private val providerProvider: Provider<OnboardingViewModelImpl>,
) : Factory<SharedViewModel> {
    override fun get(): SharedViewModel = provide(module, fragmentProvider.get(), providerProvider)

    companion object {
        // activityOnboardingViewModel accepts any Fragment, not just WelcomeFragment, and returns
        // the concrete OnboardingViewModelImpl.
        @JvmStatic
        fun provide(module: WelcomeModule, fragment: WelcomeFragment, provider: Provider<OnboardingViewModelImpl>): SharedViewModel =
            activityOnboardingViewModel(fragment, provider)

        /** The view model of the onboarding activity that hosts [fragment]. */
        @JvmStatic
        fun activityOnboardingViewModel(fragment: Fragment, provider: Provider<OnboardingViewModelImpl>): OnboardingViewModelImpl =
            ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider))
                .get(OnboardingViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
