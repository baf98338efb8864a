package app.di

import androidx.lifecycle.ViewModelProvider
import classroom.AssignmentsViewModel
import classroom.ClassroomViewModel
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AssignmentsViewModelProvider : Factory<AssignmentsViewModel> {

    private lateinit var fragmentProvider: Provider<AssignmentsFragment>
    private lateinit var module: AssignmentsModule
    private lateinit var providerProvider: Provider<ClassroomViewModel>

    override fun get(): AssignmentsViewModel {
        return provideAssignmentsViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        // Scoped to the hosting activity so the view model is shared
        fun provideAssignmentsViewModel(
            module: AssignmentsModule,
            fragment: AssignmentsFragment,
            provider: Provider<ClassroomViewModel>
        ): AssignmentsViewModel {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this must run after attachment. The cast to AssignmentsViewModel fails if
            // ClassroomViewModel does not implement it.
            return Preconditions.checkNotNullFromProvides(
                (ViewModelProvider(
                    fragment.requireActivity(),
                    ActivityViewModelFactoryAdapter<ClassroomViewModel>(
                        provider
                    )
                ).get(ClassroomViewModel::class.java) as AssignmentsViewModel)
            )
        }
    }
}
