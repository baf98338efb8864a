/*
 * Supplies the expression screen's ExpressionViewModel from the fragment's ViewModelStore. The
 * fragment is taken from its provider only when get() runs.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImpl
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ExpressionItemModule_ProvideExpressionViewModelFactory(
    private val module: ExpressionItemModule,
    private val fragmentProvider: Provider<ExpressionItemFragment>,
    private val provider: Provider<out ExpressionViewModelImpl>,
) : Factory<ExpressionViewModel> {
    /**
     * Keyed by ExpressionViewModelImpl, so repeat calls for one fragment return the stored
     * instance. A null result fails checkNotNullFromProvides.
     */
    override fun get(): ExpressionViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(provider)).get(ExpressionViewModelImpl::class.java)
    )
}
