/*
 * Fetches the expression list activity's view model from the activity's store under
 * ExpressionListViewModel's class and returns it as ExpressionListViewModelContract.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import dagger.internal.Preconditions
import expressionlist.ExpressionListViewModel
import expressionlist.ExpressionListViewModelContract
import javax.inject.Provider

/**
 * Goes through ActivityViewModelFactoryAdapter, so the instance lives as long as the activity's
 * store and is shared by every caller with that activity.
 */
object ExpressionListSharedViewModelFactory_ProvideSharedViewModelFactory {
    /** The expression list activity's view model, kept in the activity's store. */
    @JvmStatic
    fun provideSharedViewModel(
        activity: ExpressionListActivity,
        provider: Provider<out ExpressionListViewModelContract>
    ): ExpressionListViewModelContract = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(ExpressionListViewModel::class.java)
    )
}
