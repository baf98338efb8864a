/*
 * Supplies the search lessons fragment's SearchLessonsViewModel. The fragment's store returns the
 * SearchLessonsViewModel2 it holds, or has ViewModelFactoryAdapter build one through the provider.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.SearchLessonsModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.dashboard.practice.search_lessons.SearchLessonsFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import practice.searchlessons.SearchLessonsViewModel
import practice.searchlessons.SearchLessonsViewModel2

/**
 * The class passed to get() also serves as the store's key, so callers share one instance only if
 * they ask for SearchLessonsViewModel2.
 */
object SearchLessonsViewModelFactory_ProvideSearchLessonsViewModelFactory {
    /** The search's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideSearchLessonsViewModel(
        module: SearchLessonsModule,
        fragment: SearchLessonsFragment,
        provider: Provider<out SearchLessonsViewModel>
    ): SearchLessonsViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(SearchLessonsViewModel2::class.java)
    )
}
