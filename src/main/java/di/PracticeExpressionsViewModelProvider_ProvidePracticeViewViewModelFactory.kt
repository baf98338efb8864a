/*
 * Supplies the practice expressions fragment's view model. It asks the fragment's
 * ViewModelProvider for a PracticeExpressionsViewModelImpl, which is built through
 * ViewModelFactoryAdapter over the given provider when the store has none, and it throws if the
 * result is null.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.PracticeExpressionsModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import practice.PracticeExpressionsViewModelImpl
import practiceexpressions.PracticeExpressionsViewModel

/**
 * Holds no state, so repeated calls with the same fragment return the instance already in its
 * store.
 */
object PracticeExpressionsViewModelProvider_ProvidePracticeViewViewModelFactory {
    /** The vocabulary page's view model, kept in the page's store. */
    @JvmStatic
    fun providePracticeExpressionsViewModel(
        module: PracticeExpressionsModule,
        fragment: PracticeExpressionsFragment,
        provider: Provider<out PracticeExpressionsViewModel>
    ): PracticeExpressionsViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(PracticeExpressionsViewModelImpl::class.java)
    )
}
