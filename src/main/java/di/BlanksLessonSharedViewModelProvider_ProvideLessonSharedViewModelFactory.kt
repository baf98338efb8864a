/*
 * Gives the blanks screen the lesson view model stored in its activity, so it is the same instance
 * that any screen of that activity gets when it asks the activity for LessonSharedViewModelImpl.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.di.BlanksModule
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * requireActivity() throws when the fragment is not attached, so this must run after attach.
 */
object BlanksLessonSharedViewModelProvider_ProvideLessonSharedViewModelFactory {
    /** The lesson's view model that the screen's activity holds. */
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: BlanksModule,
        fragment: BlanksFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
    )
}
