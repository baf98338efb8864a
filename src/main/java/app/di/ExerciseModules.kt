package app.di

import androidx.fragment.app.Fragment
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import javax.inject.Provider

/** The odd-one-out exercise's Dagger module; its providers take it as their first argument. */
class BriviRiaModule

object BriviRiaModule_ProvideLessonSharedViewModelFactory {
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: BriviRiaModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** The single-choice exercise's Dagger module. */
class SingleChoiceModule
