/*
 * Supplies the expression screen's audio player view model from the fragment's ViewModelStore. The
 * fragment is taken from its provider only when get() runs.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ExpressionItemModule_ProvideAudioPlayerViewModelFactory(
    private val module: ExpressionItemModule,
    private val fragmentProvider: Provider<ExpressionItemFragment>,
    private val provider: Provider<out AudioPlayerViewModelImpl>,
) : Factory<AudioPlayerViewModel> {
    /**
     * Keyed by AudioPlayerViewModelImpl, so repeat calls for one fragment return the stored
     * instance. A null result fails checkNotNullFromProvides.
     */
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(provider)).get(AudioPlayerViewModelImpl::class.java)
    )
}
