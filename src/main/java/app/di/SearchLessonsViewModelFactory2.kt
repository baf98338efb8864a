package app.di

import androidx.lifecycle.ViewModelProvider
import app.searchlessons.SearchLessonsSharedViewModel
import app.searchlessons.SearchLessonsViewModel
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Shares one SearchLessonsSharedViewModel across every lookup against the same
 * SearchLessonsActivity.
 */
class SearchLessonsViewModelFactory2 : Factory<SearchLessonsViewModel> {
    private lateinit var activityProvider: Provider<SearchLessonsActivity>
    private lateinit var providerProvider: Provider<SearchLessonsSharedViewModel>

    override fun get(): SearchLessonsViewModel = provideViewModel(activityProvider.get(), providerProvider)

    companion object {
        // The provider runs only when the activity's store lacks the instance, so state survives
        // configuration changes.
        @JvmStatic
        fun provideViewModel(activity: SearchLessonsActivity, provider: Provider<SearchLessonsSharedViewModel>): SearchLessonsViewModel =
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(SearchLessonsSharedViewModel::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
