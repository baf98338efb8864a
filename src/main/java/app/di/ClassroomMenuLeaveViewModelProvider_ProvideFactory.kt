/*
 * Fetches the leave sheet's view model from the sheet fragment's ViewModelStore under
 * ClassroomMenuLeaveViewModel's class.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The factory made from the provider runs only when the store is empty. A null result fails
 * checkNotNullFromProvides.
 */
object ClassroomMenuLeaveViewModelProvider_ProvideFactory {
    /** The leave sheet's view model, kept in the sheet's store. */
    @JvmStatic
    fun provide(fragment: ClassroomMenuLeaveFragment, provider: Provider<out ClassroomMenuLeaveViewModel>): ClassroomMenuLeaveViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ClassroomMenuLeaveViewModel::class.java)
        )
}
