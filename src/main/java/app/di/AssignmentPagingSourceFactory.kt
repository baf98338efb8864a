/*
 * On each get call, wraps whatever AssignmentPagingSource the provider returns in a new PagerImpl,
 * which is exposed as a Pager of assignment lists.
 */
package app.di

import app.classroom.model.Assignment
import classroom.paging.AssignmentPagingSource
import classroom.paging.Pager
import classroom.paging.PagerImpl
import dagger.internal.Factory
import javax.inject.Provider

class AssignmentPagingSourceFactory(
    private val module: AssignmentsModule,
    private val assignmentPagingSourceProvider: Provider<AssignmentPagingSource>
) : Factory<Pager<List<Assignment>>> {
    override fun get(): Pager<List<Assignment>>  = PagerImpl(assignmentPagingSourceProvider.get())
}
