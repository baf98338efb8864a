/*
 * Supplies the assignments view model from an AssignmentsFragment's own ViewModelStore. get
 * resolves the fragment and passes it, together with the implementation provider, to
 * provideViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import app.classroom.assignments.AssignmentsViewModel
import app.classroom.assignments.AssignmentsViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AssignmentsViewModelFactory(
    private val module: AssignmentsModule,
    private val fragmentProvider: Provider<AssignmentsFragment>,
    private val providerProvider: Provider<AssignmentsViewModelImpl>,
) : Factory<AssignmentsViewModel> {

    override fun get(): AssignmentsViewModel = provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // The lookup is keyed by AssignmentsViewModelImpl, so repeated calls for the same fragment
        // return one instance. The adapter-wrapped provider is consulted only when the store has
        // no entry, and a null result fails fast.
        @JvmStatic
        fun provideViewModel(
            module: AssignmentsModule,
            fragment: AssignmentsFragment,
            provider: Provider<out AssignmentsViewModel>
        ): AssignmentsViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(AssignmentsViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
