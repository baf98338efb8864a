/*
 * Gives the flash-card pager the lesson view model held by its activity, the same instance the
 * blanks and drag and drop screens get when they sit in that activity.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.di.FlashCardsPagerModule
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Calling this before the fragment is attached throws, because of requireActivity().
 */
object FlashCardsPagerLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory {
    /** The lesson's view model that the pager's activity holds. */
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: FlashCardsPagerModule,
        fragment: FlashCardsPagerFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
    )
}
