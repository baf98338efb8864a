/*
 * Gives each onboarding picker step the onboarding view model held in its host activity's store,
 * so every step in that activity reads and writes one instance. get() resolves the fragment and
 * passes the provider to the static function, which callers can also use directly.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import onboarding.OnboardingViewModel
import onboarding.OnboardingViewModelBase

/** A picker step's share of the onboarding's progress, which the activity's screens have in common. */
class OnboardingItemContainerViewModelFactory(
    private val module: OnboardingItemModule,
    private val fragmentProvider: Provider<OnboardingItemFragment>,
    private val providerProvider: Provider<OnboardingViewModel>,
) : Factory<OnboardingViewModelBase> {
    /**
     * fragmentProvider is read on every get, and requireActivity throws when that fragment is not
     * attached.
     */
    override fun get(): OnboardingViewModelBase =
        provideOnboardingItemContainerViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // The store key is OnboardingViewModel while the result is typed OnboardingViewModelBase;
        // the null check runs inside also, so the looked-up instance itself is returned.
        @JvmStatic
        fun provideOnboardingItemContainerViewModel(
            module: OnboardingItemModule,
            fragment: OnboardingItemFragment,
            provider: Provider<OnboardingViewModel>,
        ): OnboardingViewModelBase =
            ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(OnboardingViewModel::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
