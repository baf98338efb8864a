package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import youtube.YouTubePlayerViewModel
import youtube.YouTubeViewModelImpl

class FillTheGapViewModelFactory2(
    private val module: FillTheGapModule,
    private val fragmentProvider: Provider<FillTheGapFragment>,
    private val providerProvider: Provider<YouTubeViewModelImpl>
) : Factory<YouTubePlayerViewModel> {
    /**
     * Keyed by YouTubeViewModelImpl class in the fragment's store, so one instance lives per fragment
     * and survives configuration changes; the provider only creates the first.
     */
    override fun get(): YouTubePlayerViewModel =
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(YouTubeViewModelImpl::class.java).also { Preconditions.checkNotNullFromProvides(it) }
}
