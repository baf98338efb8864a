/*
 * Builds the lesson search pager by wrapping a paging source from
 * SearchLessonsPagingSourceFactory_Factory in a PagerImpl.
 */
package di

import app.di.SearchLessonsModule
import classroom.paging.Pager
import classroom.paging.PagerImpl
import dagger.internal.Factory
import exercise.ExerciseModel
import searchlessonspaging.SearchLessonsPagingSourceFactory_Factory

/** A new pager over the lesson search on each get(). */
class SearchLessonsPagerFactory_ProvideSearchLessonsPagerFactory(
    private val module: SearchLessonsModule,
    private val pagingSourceProvider: SearchLessonsPagingSourceFactory_Factory,
) : Factory<Pager<List<ExerciseModel>>> {
    /**
     * Each pager is built over whatever pagingSourceProvider.get() returns at that call.
     */
    override fun get(): Pager<List<ExerciseModel>> = PagerImpl(pagingSourceProvider.get())
}
