/*
 * Holds member-less exercise module classes and the providers that take them. Shared lesson view
 * models go through lessonSharedViewModel(fragment, provider), while the word puzzle's own view
 * model comes from the fragment's ViewModelStore.
 */
package app.di

import androidx.fragment.app.Fragment
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Preconditions
import javax.inject.Provider
import wordpuzzle.WordPuzzleViewModel
import wordpuzzle.WordPuzzleViewModelImpl

/** The odd-one-out exercise's Dagger module; its providers take it as their first argument. */
class BriviRiaModule

/**
 * Forwards the fragment and provider to lessonSharedViewModel, as the word puzzle and
 * match-the-pairs providers below also do.
 */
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

/** The word puzzle's Dagger module. */
class WordPuzzleModule

/**
 * provideViewModel keys the fragment's store by WordPuzzleViewModelImpl. Its provider is the
 * invariant Provider<WordPuzzleViewModelImpl>, unlike the out-projected providers beside it.
 */
object WordPuzzleModule_ProvideViewModelFactory {
    @JvmStatic
    fun provideViewModel(module: WordPuzzleModule, fragment: Fragment, provider: Provider<WordPuzzleViewModelImpl>): WordPuzzleViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(WordPuzzleViewModelImpl::class.java)
        )

    @JvmStatic
    fun provideLessonSharedViewModel(
        module: WordPuzzleModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** The memory exercise's Dagger module. */
class MemoryExerciseModule

/** The match-the-pairs exercise's Dagger module. */
class SoldeLioModule

/**
 * Supplies the match-the-pairs module's shared lesson view model through the same
 * lessonSharedViewModel call.
 */
object SoldeLioViewModelFactory_ProvideSharedViewModelFactory {
    @JvmStatic
    fun provideSharedViewModel(
        module: SoldeLioModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}
