/*
 * Fetches the join screen's view model from the fragment's ViewModelStore, so repeat calls on that
 * fragment get the same instance.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.classroom.join.ClassroomJoinViewModel
import app.classroom.join.ClassroomViewModel
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The store key is ClassroomViewModel's class. The factory built from the provider is asked only
 * when the store holds nothing under that key.
 */
object ClassroomJoinViewModelProvider_ProvideClassroomJoinViewModelFactory {
    /** The join screen's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideClassroomJoinViewModel(
        module: ClassroomJoinModule,
        fragment: ClassroomJoinFragment,
        provider: Provider<*>
    ): ClassroomJoinViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ClassroomViewModel::class.java)
    )
}
