/*
 * Dagger factory that wraps the provided content repository in a new paging source on each get().
 */
package searchlessonspaging

import content.ContentRepository
import dagger.internal.Factory
import javax.inject.Provider

class SearchLessonsPagingSourceFactory_Factory(
    private val contentRepositoryProvider: Provider<ContentRepository>,
) : Factory<SearchLessonsPagingSourceFactory> {
    override fun get() = SearchLessonsPagingSourceFactory(contentRepositoryProvider.get())
}
