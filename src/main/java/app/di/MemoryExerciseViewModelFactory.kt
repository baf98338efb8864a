/*
 * Supplies the memory exercise's audio player view model, scoped to the fragment itself rather
 * than its activity.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MemoryExerciseViewModelFactory(
    private val module: MemoryExerciseModule,
    private val fragmentProvider: Provider<MemoryExerciseFragment>,
    private val providerProvider: Provider<AudioPlayerViewModelImpl>
) : Factory<AudioPlayerViewModel> {
    /**
     * Keyed by AudioPlayerViewModelImpl in the fragment's store, so each fragment instance keeps
     * its own player across configuration changes. The provider wrapper is consulted only when the
     * store has no entry.
     */
    override fun get(): AudioPlayerViewModel =
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(AudioPlayerViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }
}
