/*
 * Gives a FlashCardBottomSheetFragment the lesson view model held by its host activity rather than
 * a model of its own. get resolves the fragment and delegates to provideViewModel, which reads
 * from the activity's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet.FlashCardBottomSheetFragment
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FlashCardBottomSheetViewModelFactory(
    private val module: FlashCardBottomSheetModule,
    private val fragmentProvider: Provider<FlashCardBottomSheetFragment>,
    private val providerProvider: Provider<LessonSharedViewModel>,
) : Factory<LessonViewModel> {

    override fun get(): LessonViewModel = provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment. Because the lookup is keyed by LessonSharedViewModelImpl in the activity
        // store, every fragment of that activity that asks for this class gets the same instance.
        @JvmStatic
        fun provideViewModel(
            module: FlashCardBottomSheetModule,
            fragment: FlashCardBottomSheetFragment,
            provider: Provider<out LessonSharedViewModel>
        ): LessonViewModel =
            ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider))
                .get(LessonSharedViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
