package di

import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.searchlessons.SearchLessonsSharedViewModel
import com.belriria.student.feature.dashboard.practice.search_lessons.parent.SearchLessonsActivity
import dagger.internal.Preconditions
import javax.inject.Provider
import searchlessonsshared.SearchLessonsSharedViewModelImpl

object SearchLessonsViewModelFactory_ProvideViewModelFactory {
    /** The search activity's view model, kept in the activity's store. */
    @JvmStatic
    fun provideViewModel(
        activity: SearchLessonsActivity,
        provider: Provider<out SearchLessonsSharedViewModel>
    ): SearchLessonsSharedViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(SearchLessonsSharedViewModelImpl::class.java)
    )
}
