/*
 * Fetches an expression list fragment's view model from its store under LearningSessionViewModel's
 * class and returns it typed as ExpressionListView.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.dashboard.ExpressionListView
import app.dashboard.LearningSessionViewModel
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Repeat calls on the same fragment return the stored instance. The provider is used only when the
 * store lacks that key.
 */
object ExpressionListViewModelFactory_ProvideViewModelFactory {
    /** An expression list's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideViewModel(
        module: ExpressionListModule,
        fragment: ExpressionListFragment,
        provider: Provider<out Any>
    ): ExpressionListView = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LearningSessionViewModel::class.java)
    )
}
