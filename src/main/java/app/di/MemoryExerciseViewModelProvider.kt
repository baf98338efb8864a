/*
 * Resolves the MemoryExerciseContract for a memory exercise from the MemoryExerciseFragment's own
 * ViewModelStore. get() passes the current fragment and the provider to the companion helper.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.memory.exercise.MemoryExerciseContract
import app.memory.exercise.MemoryExerciseViewModel
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MemoryExerciseViewModelProvider(
    private val fragmentProvider: Provider<MemoryExerciseFragment>,
    private val module: MemoryExerciseModule,
    private val providerProvider: Provider<MemoryExerciseViewModel>,
) : Factory<MemoryExerciseContract> {

    override fun get(): MemoryExerciseContract {
        return provideMemoryExerciseViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        fun provideMemoryExerciseViewModel(
            module: MemoryExerciseModule,
            fragment: MemoryExerciseFragment,
            provider: Provider<MemoryExerciseViewModel>
        ): MemoryExerciseContract {
            // ViewModelProvider returns the MemoryExerciseViewModel already in the fragment's
            // store, or asks the adapter for a new one. The result is returned as the contract
            // type, and checkNotNullFromProvides throws NullPointerException if it is null.
            return Preconditions.checkNotNullFromProvides(
                ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapter(provider)
                ).get(MemoryExerciseViewModel::class.java)
            )
        }
    }
}
