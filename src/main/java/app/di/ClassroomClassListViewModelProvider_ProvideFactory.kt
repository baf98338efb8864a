/*
 * Gives the class list fragment its view model. The fragment's ViewModelProvider returns the
 * ClassroomClassListViewModelImpl already in its store, or makes one through the adapter wrapping
 * the provider, so one instance lasts as long as the fragment's store.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.classroom.classlist.ClassroomClassListViewModelImpl
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment
import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

object ClassroomClassListViewModelProvider_ProvideFactory {
    /** The class list's view model, kept in the fragment's store. */
    @JvmStatic
    fun provide(
        module: ClassroomClassListModule,
        fragment: ClassroomClassListFragment,
        provider: Provider<out ClassroomClassListViewModel>
    ): ClassroomClassListViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ClassroomClassListViewModelImpl::class.java)
    )
}
