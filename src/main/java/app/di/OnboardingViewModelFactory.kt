/*
 * Resolves the onboarding view model from OnboardingActivity's ViewModelStore, so the same
 * instance is returned again after the activity is recreated. get fetches the activity and
 * delegates to provideViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.OnboardingViewModel
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OnboardingViewModelFactory(
    private val activityProvider: Provider<OnboardingActivity>,
    private val providerProvider: Provider<OnboardingViewModelImpl>,
) : Factory<OnboardingViewModel> {

    override fun get(): OnboardingViewModel = provideViewModel(activityProvider.get(), providerProvider)

    companion object {
        // The lookup key is OnboardingViewModelImpl, so asking again for the same activity yields
        // the instance made on the first request.
        @JvmStatic
        fun provideViewModel(activity: OnboardingActivity, provider: Provider<OnboardingViewModelImpl>): OnboardingViewModel =
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(OnboardingViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
