/*
 * Lets the study plan fragment reach the onboarding view model as an AuthenticationViewModel,
 * reusing the lookup that OnboardingViewModelProvider_ProvideFactory performs.
 */
package app.di

import authentication.AuthenticationViewModel
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import dagger.internal.Factory
import javax.inject.Provider

/** The study plan's share of the onboarding activity's view model: the sign-in it offers. */
class StudyPlanModule_ProvideOnboardingViewModelFactory(
    private val module: StudyPlanModule,
    private val fragmentProvider: Provider<StudyPlanFragment>,
    private val providerProvider: Provider<OnboardingViewModelImpl>,
) : Factory<AuthenticationViewModel> {
    /**
     * The fragment is fetched per call, and the Impl provider is handed on unresolved, which
     * leaves construction to that lookup.
     */
    override fun get(): AuthenticationViewModel = provideOnboardingViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // Because the result is typed as AuthenticationViewModel, the study plan sees only that
        // interface of the onboarding view model.
        @JvmStatic
        fun provideOnboardingViewModel(module: StudyPlanModule, fragment: StudyPlanFragment, provider: Provider<OnboardingViewModelImpl>): AuthenticationViewModel =
            OnboardingViewModelProvider_ProvideFactory.activityOnboardingViewModel(fragment, provider)
    }
}
