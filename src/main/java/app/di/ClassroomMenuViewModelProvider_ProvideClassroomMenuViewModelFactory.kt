/*
 * Fetches the classroom menu's view model from the menu fragment's store, keyed by
 * ClassroomMenuViewModelImpl and returned as the ClassroomMenuViewModel interface.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import classroom.menu.ClassroomMenuViewModel
import classroom.menu.ClassroomMenuViewModelImpl
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Callers see only the interface, while both the store key and the provider use the implementation
 * class.
 */
object ClassroomMenuViewModelProvider_ProvideClassroomMenuViewModelFactory {
    /** The classroom menu's view model, kept in the sheet's store. */
    @JvmStatic
    fun provideClassroomMenuViewModel(
        fragment: ClassroomMenuFragment,
        provider: Provider<out ClassroomMenuViewModelImpl>
    ): ClassroomMenuViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ClassroomMenuViewModelImpl::class.java)
    )
}
