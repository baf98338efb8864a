/*
 * Supplies the lesson activity's LessonViewModel: a LessonSharedViewModelImpl kept in the
 * activity's ViewModelStore, which the store returns if it already holds one and otherwise builds
 * through ActivityViewModelFactoryAdapter over the provider.
 */
package di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import dagger.internal.Preconditions
import javax.inject.Provider

/** The lesson activity's view model: the one LessonSharedViewModelImpl its screens share. */
object LessonViewModelModule_ProvideLessonViewModelFactory {
    /**
     * checkNotNullFromProvides throws on a null result, so callers never receive null.
     */
    @JvmStatic
    fun provideLessonViewModel(activity: FragmentActivity, provider: Provider<out LessonSharedViewModelImpl>): LessonViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(activity, ActivityViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
        )
}
