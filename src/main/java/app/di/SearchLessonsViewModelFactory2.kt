/*
 * Exposes the search lessons shared view model from SearchLessonsActivity's store. get resolves
 * the activity and passes it, with the implementation provider, to provideViewModel, which can
 * also be called directly.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.searchlessons.SearchLessonsViewModel
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import searchlessonsshared.SearchLessonsSharedViewModelImpl

/**
 * Shares one SearchLessonsSharedViewModelImpl across every lookup against the same
 * SearchLessonsActivity.
 */
class SearchLessonsViewModelFactory2(
    private val activityProvider: Provider<SearchLessonsActivity>,
    private val providerProvider: Provider<SearchLessonsSharedViewModelImpl>,
) : Factory<SearchLessonsViewModel> {

    override fun get(): SearchLessonsViewModel = provideViewModel(activityProvider.get(), providerProvider)

    companion object {
        // Takes Provider<out SearchLessonsSharedViewModelImpl>, so providers of subtypes also fit.
        // The store is keyed by SearchLessonsSharedViewModelImpl, the adapter-wrapped provider is
        // consulted only for a missing entry, and a null result fails fast.
        @JvmStatic
        fun provideViewModel(activity: SearchLessonsActivity, provider: Provider<out SearchLessonsSharedViewModelImpl>): SearchLessonsViewModel =
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(SearchLessonsSharedViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
