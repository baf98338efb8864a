/*
 * Resolves the FlashCardViewModel from the FlashCardFragment's own ViewModelStore. get() passes
 * the current fragment and the provider to the companion helper. The helper returns the stored
 * FlashCardViewModelImpl, or on the first request creates one through ViewModelFactoryAdapter.
 * Each fragment instance therefore owns its own view model, which lives until that fragment's
 * store is cleared.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import flashcard.FlashCardViewModel
import flashcard.FlashCardViewModelImpl
import javax.inject.Provider

class ExerciseViewModelProvider(
    private val fragmentProvider: Provider<FlashCardFragment>,
    private val module: FlashCardModule,
    private val providerProvider: Provider<FlashCardViewModelImpl>,
) : Factory<FlashCardViewModel> {

    override fun get(): FlashCardViewModel {
        return provideExerciseViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        fun provideExerciseViewModel(
            module: FlashCardModule,
            fragment: FlashCardFragment,
            provider: Provider<FlashCardViewModelImpl>
        ): FlashCardViewModel {
            return Preconditions.checkNotNullFromProvides(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapter(provider)
                ).get(FlashCardViewModelImpl::class.java)
            )
        }
    }
}
