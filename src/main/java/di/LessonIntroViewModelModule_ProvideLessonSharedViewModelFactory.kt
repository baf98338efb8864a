/*
 * Gives a lesson intro fragment the LessonSharedViewModel that lessonSharedViewModel returns for
 * that fragment and the impl provider.
 */
package di

import androidx.fragment.app.Fragment
import app.di.LessonIntroModule
import app.di.lessonSharedViewModel
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import javax.inject.Provider

object LessonIntroViewModelModule_ProvideLessonSharedViewModelFactory {
    /**
     * Static for Java callers; the result depends only on the fragment and provider.
     */
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: LessonIntroModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}
