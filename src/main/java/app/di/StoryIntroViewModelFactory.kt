/*
 * Supplies the onboarding view model to the story intro fragment. get resolves the fragment and
 * passes it, with the provider, to the static helper. The helper stores the instance in the
 * fragment's activity rather than in the fragment.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.story_intro.StoryIntroFragment
import onboarding.OnboardingViewModel
import onboarding.OnboardingViewModelBase

class StoryIntroViewModelFactory(
    private val providerProvider: javax.inject.Provider<OnboardingViewModel>,
    private val fragmentProvider: javax.inject.Provider<StoryIntroFragment>,
    private val module: StoryIntroModule,
) : dagger.internal.Factory<OnboardingViewModelBase> {

    override fun `get`(): OnboardingViewModelBase = provideStoryIntroViewModel(module, fragmentProvider.`get`(), providerProvider)

    companion object {

        @JvmStatic
        fun provideStoryIntroViewModel(
            module: StoryIntroModule,
            fragment: StoryIntroFragment,
            provider: javax.inject.Provider<OnboardingViewModel>,
        ): OnboardingViewModelBase {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity = fragment.requireActivity()
            // Keyed by OnboardingViewModel in the activity store, the same key the item container
            // factory uses. In one activity both screens share the instance made by whichever
            // asked first.
            val vm: OnboardingViewModelBase = ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider))
                .get(OnboardingViewModel::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
