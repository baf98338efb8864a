/*
 * Hands a MemoryExerciseFragment the lesson view model held in its host activity's ViewModelStore.
 * It therefore shares that model with other screens of the activity that ask for
 * LessonSharedViewModelImpl.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MemoryExerciseSharedViewModelFactory(
    private val module: MemoryExerciseModule,
    private val fragmentProvider: Provider<MemoryExerciseFragment>,
    private val providerProvider: Provider<out LessonSharedViewModelImpl>,
) : Factory<LessonViewModel> {

    override fun get(): LessonViewModel = provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // requireActivity throws if the fragment is detached. The adapter-wrapped provider is
        // consulted only when the activity store lacks a LessonSharedViewModelImpl, and a null
        // lookup result fails fast.
        @JvmStatic
        fun provideViewModel(
            module: MemoryExerciseModule,
            fragment: MemoryExerciseFragment,
            provider: Provider<out LessonSharedViewModelImpl>
        ): LessonViewModel =
            ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider))
                .get(LessonSharedViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }

    }
}
