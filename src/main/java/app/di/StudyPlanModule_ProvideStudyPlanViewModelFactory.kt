/*
 * Supplies the study plan fragment with its own view model, held in that fragment's ViewModelStore
 * so that it outlives configuration changes for as long as the store lives.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import studyplan.StudyPlanViewModel
import studyplan.StudyPlanViewModelImpl

/** Fragment-scoped: the plan keeps its view model while the learner is in the lesson or the sales offer. */
class StudyPlanModule_ProvideStudyPlanViewModelFactory(
    private val module: StudyPlanModule,
    private val fragmentProvider: Provider<StudyPlanFragment>,
    private val providerProvider: Provider<StudyPlanViewModelImpl>,
) : Factory<StudyPlanViewModel> {
    /**
     * Resolves the fragment per call and leaves providerProvider unresolved, so a new
     * StudyPlanViewModelImpl is created only when the store is empty.
     */
    override fun get(): StudyPlanViewModel = provideStudyPlanViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // also returns the stored instance after the null check.
        @JvmStatic
        fun provideStudyPlanViewModel(module: StudyPlanModule, fragment: StudyPlanFragment, provider: Provider<StudyPlanViewModelImpl>): StudyPlanViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(StudyPlanViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
