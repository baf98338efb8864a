package app.di

import androidx.lifecycle.ViewModelProvider
import classroom.ClassroomViewModel
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import dagger.internal.Preconditions
import javax.inject.Provider

object ClassroomViewModelProvider_ProvideFactory {
    /** The classroom's view model, kept in the activity's store, where its pages find it too. */
    @JvmStatic
    fun provide(activity: ClassroomActivity, provider: Provider<out ClassroomViewModel>): ClassroomViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(ClassroomViewModel::class.java)
        )
}
