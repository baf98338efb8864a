package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImpl
import app.expression.ExpressionViewModelImplFactory
import javax.inject.Provider

class FlashCardCardViewModelProvider(
    private val module: FlashCardModule,
    private val fragmentProvider: Provider<FlashCardFragment>,
    providerProvider: ExpressionViewModelImplFactory
) : Factory<ExpressionViewModel> {

    private val providerProvider: Provider<ExpressionViewModelImpl> = providerProvider

    /**
     * Returns the ExpressionViewModelImpl held by the fragment's ViewModelStore, exposed as
     * ExpressionViewModel; the factory is used only when the store has no instance yet.
     */
    override fun get(): ExpressionViewModel {
        return Preconditions.checkNotNullFromProvides(
            ViewModelProvider(
                fragmentProvider.get(),
                ViewModelFactoryAdapter(providerProvider)
            ).get(ExpressionViewModelImpl::class.java)
        )
    }
}
