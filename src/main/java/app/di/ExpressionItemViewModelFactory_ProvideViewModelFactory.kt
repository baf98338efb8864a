/*
 * Fetches the expression screen's view model from the fragment's store under
 * ExpressionItemViewModelImpl's class and returns it as ExpressionItemViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.expressionitem.ExpressionItemViewModelImpl
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import dagger.internal.Preconditions
import expressionitem.ExpressionItemViewModel
import javax.inject.Provider

/**
 * Unlike the audio and expression factories, this takes the fragment directly rather than through
 * a Provider. Repeat calls reuse the stored instance.
 */
object ExpressionItemViewModelFactory_ProvideViewModelFactory {
    /** The expression screen's view model, kept in the screen's store. */
    @JvmStatic
    fun provideViewModel(
        module: ExpressionItemModule,
        fragment: ExpressionItemFragment,
        provider: Provider<out ExpressionItemViewModelImpl>
    ): ExpressionItemViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ExpressionItemViewModelImpl::class.java)
    )
}
