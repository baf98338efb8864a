/*
 * Supplies each onboarding picker step with its own OnboardingItemViewModelImpl held in that step
 * fragment's store, so two steps never share one and each is cleared with its fragment. get()
 * fetches the current fragment and forwards to the static function.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemFragment
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModel
import com.belriria.student.feature.onboarding.onboarding_item.OnboardingItemViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** Fragment-scoped: each picker step keeps its own view model. */
class OnboardingItemViewModelFactory(
    private val module: OnboardingItemModule,
    private val fragmentProvider: Provider<OnboardingItemFragment>,
    private val providerProvider: Provider<OnboardingItemViewModelImpl>,
) : Factory<OnboardingItemViewModel> {
    /**
     * The Provider itself is forwarded rather than an instance, so the fragment's store decides
     * whether a new view model is needed.
     */
    override fun get(): OnboardingItemViewModel = provideOnboardingItemViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // checkNotNullFromProvides runs inside also, so it checks the stored instance and that
        // same object is returned unchanged.
        @JvmStatic
        fun provideOnboardingItemViewModel(
            module: OnboardingItemModule,
            fragment: OnboardingItemFragment,
            provider: Provider<OnboardingItemViewModelImpl>,
        ): OnboardingItemViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(OnboardingItemViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
