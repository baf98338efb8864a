/*
 * Supplies the onboarding view model to the onboarding item container fragment. get resolves the
 * fragment and passes it to the static helper. The helper stores the instance in the hosting
 * activity rather than the fragment, so it survives as the container's pages come and go.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.onboarding_item_container.OnboardingItemContainerFragment
import onboarding.OnboardingViewModel
import onboarding.OnboardingViewModelBase

class OnboardingViewModelFactory2(
    private val providerProvider: javax.inject.Provider<OnboardingViewModel>,
    private val fragmentProvider: javax.inject.Provider<OnboardingItemContainerFragment>,
    private val module: OnboardingModule,
) : dagger.internal.Factory<OnboardingViewModelBase> {

    override fun `get`(): OnboardingViewModelBase = provideOnboardingItemContainerViewModel(module, fragmentProvider.`get`
    (),
            providerProvider)

    companion object {

        @JvmStatic
        fun provideOnboardingItemContainerViewModel(
            module: OnboardingModule,
            fragment: OnboardingItemContainerFragment,
            provider: javax.inject.Provider<OnboardingViewModel>,
        ): OnboardingViewModelBase {
            // requireActivity throws IllegalStateException if the fragment is not attached yet.
            val activity = fragment.requireActivity()
            // Activity-scoped and keyed by OnboardingViewModel, which is the same key the story
            // intro factory uses. Both screens therefore receive one instance when hosted by the
            // same activity, and only the first lookup reaches a provider.
            val vm: OnboardingViewModelBase = ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider))
                    .get(OnboardingViewModel::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
