/*
 * Supplies the AudioPlayerViewModel used on a flash card from the FlashCardFragment's own
 * ViewModelStore, so each fragment instance has its own view model.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import app.audio.AudioPlayerViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FlashCardViewModelProvider(
    private val module: FlashCardModule,
    private val fragmentProvider: Provider<FlashCardFragment>,
    providerProvider: AudioPlayerViewModelImplFactory
) : Factory<AudioPlayerViewModel> {

    private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider

    override fun get(): AudioPlayerViewModel {
        // Repeated calls for the same fragment return the stored AudioPlayerViewModelImpl; the
        // factory runs only when the store has none yet.
        return Preconditions.checkNotNullFromProvides(
            ViewModelProvider(
                fragmentProvider.get(),
                ViewModelFactoryAdapter(providerProvider)
            ).get(AudioPlayerViewModelImpl::class.java)
        )
    }
}
