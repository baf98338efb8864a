/*
 * Supplies the trial explainer fragment with its view model via the fragment's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import trialexplainer.TrialExplainerViewModel
import trialexplainer.TrialExplainerViewModelImpl

/**
 * Keyed on TrialExplainerViewModelImpl's class: [provider] is invoked only when no instance is
 * stored, and later calls with the same fragment get that instance.
 */
object TrialExplainerViewModelProvider {
    /** The trial explainer's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideTrialExplainerViewModel(
        module: TrialExplainerModule,
        fragment: TrialExplainerFragment,
        provider: Provider<out TrialExplainerViewModel>,
    ): TrialExplainerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(TrialExplainerViewModelImpl::class.java)
    )
}
