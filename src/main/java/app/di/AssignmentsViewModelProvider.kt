/*
 * Resolves a ClassroomViewModel for the assignments screen through the activity's ViewModelStore.
 * get() takes the current AssignmentsFragment from its provider and passes it, with the module and
 * the view model provider, to the static helper. The helper returns the instance already stored
 * under ClassroomViewModel, or builds one through the adapter. Because the store belongs to the
 * activity, every fragment that resolves this class in that activity gets the same instance.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import classroom.ClassroomViewModel
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AssignmentsViewModelProvider(
    private val fragmentProvider: Provider<AssignmentsFragment>,
    private val module: AssignmentsModule,
    private val providerProvider: Provider<ClassroomViewModel>,
) : Factory<ClassroomViewModel> {

    override fun get(): ClassroomViewModel {
        return provideAssignmentsViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        // Scoped to the hosting activity so the view model is shared
        @JvmStatic
        fun provideAssignmentsViewModel(
            module: AssignmentsModule,
            fragment: AssignmentsFragment,
            provider: Provider<ClassroomViewModel>
        ): ClassroomViewModel {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must run after attachment.
            return Preconditions.checkNotNullFromProvides(
                (ViewModelProvider(
                    fragment.requireActivity(),
                    ActivityViewModelFactoryAdapter<ClassroomViewModel>(
                        provider
                    )
                ).get(ClassroomViewModel::class.java))
            )
        }
    }
}
