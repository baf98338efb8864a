/*
 * Dagger factory whose get() reads its five providers and builds a new SearchLessonsViewModel2
 * from them on every call.
 */
package searchlessons

import analytics.Analytics
import app.clock.TaskScheduler
import classroom.paging.Pager
import crashlytics.CrashlyticsLogger
import dagger.internal.Factory
import exercise.ExerciseModel
import javax.inject.Provider
import practice.searchlessons.SearchLessonsViewModel2
import user.UserRepository

/** Builds a new search view model (SearchLessonsViewModelImpl) on each get(). */
class SearchLessonsViewModelImpl_Factory(
    private val crashlyticsProvider: Provider<CrashlyticsLogger>,
    private val userRepositoryProvider: Provider<UserRepository>,
    private val analyticsProvider: Provider<Analytics>,
    private val learningTimerProvider: Provider<TaskScheduler>,
    private val pagerProvider: Provider<Pager<List<ExerciseModel>>>,
) : Factory<SearchLessonsViewModel2> {
    /**
     * The TaskScheduler provider fills the learning-timer slot and the pager of exercise lists is
     * passed last, following the constructor's order.
     */
    override fun get() = SearchLessonsViewModel2(
        crashlyticsProvider.get(), userRepositoryProvider.get(), analyticsProvider.get(), learningTimerProvider.get(), pagerProvider.get()
    )
}
