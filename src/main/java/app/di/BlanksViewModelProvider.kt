/*
 * Supplies the AudioPlayerViewModel for a blanks exercise from the BlanksFragment's own
 * ViewModelStore, so each fragment instance has its own view model.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import audioplayer.AudioPlayerViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BlanksViewModelProvider(
    private val module: BlanksModule,
    private val fragmentProvider: Provider<BlanksFragment>,
    providerProvider: AudioPlayerViewModelImpl_Factory
) : Factory<AudioPlayerViewModel> {

    private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider

    override fun get(): AudioPlayerViewModel {
        // An AudioPlayerViewModelImpl already in the fragment's store is reused; the factory runs
        // only when none is stored yet.
        return Preconditions.checkNotNullFromProvides(
            ViewModelProvider(
                fragmentProvider.get(),
                ViewModelFactoryAdapter(providerProvider)
            ).get(AudioPlayerViewModelImpl::class.java)
        )
    }
}
