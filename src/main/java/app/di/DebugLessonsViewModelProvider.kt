/*
 * Fetches the fragment's view model from its store under DebugLessonsViewModelImpl's class and
 * returns it as DebugLessonsViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModel
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModelImpl
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Repeat calls on one fragment return the stored instance; the provider is used only when that key
 * is empty.
 */
object DebugLessonsViewModelProvider {
    /** The debug exercise-type page's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideDebugLessonsViewModel(fragment: DebugLessonsFragment, provider: Provider<*>): DebugLessonsViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(DebugLessonsViewModelImpl::class.java)
        )
}
