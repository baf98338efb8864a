/*
 * Wires the fill-the-gap exercise: its own view model and its audio player view model live in the
 * fragment's store, keyed by implementation class, while the shared lesson view model comes
 * through lessonSharedViewModel. Only FillTheGapFragmentViewModelFactory is a Factory instance;
 * the other two are static objects.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import audioplayer.AudioPlayerViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import fillthegap.FillTheGapViewModel
import fillthegap.FillTheGapViewModelImpl
import javax.inject.Provider

/** The fill-the-gap exercise's Dagger module; its providers take it as their first argument. */
class FillTheGapModule

/**
 * Repeat calls with one fragment return the stored FillTheGapViewModelImpl. The invariant provider
 * is used only when the store lacks it.
 */
object FillTheGapViewModelFactory {
    @JvmStatic
    fun provideFillTheGapViewModel(
        module: FillTheGapModule,
        fragment: FillTheGapFragment,
        provider: Provider<FillTheGapViewModelImpl>
    ): FillTheGapViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(FillTheGapViewModelImpl::class.java)
    )
}

/**
 * Forwards the fragment and provider to lessonSharedViewModel, as the other exercise modules do.
 */
object FillTheGapActivityViewModelFactory {
    @JvmStatic
    fun provideFillTheGapActivityViewModel(
        module: FillTheGapModule,
        fragment: FillTheGapFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** The fill-the-gap exercise's audio player, one per fragment. */
class FillTheGapFragmentViewModelFactory(
    private val module: FillTheGapModule,
    private val fragmentProvider: Provider<FillTheGapFragment>,
    private val providerProvider: AudioPlayerViewModelImpl_Factory
) : Factory<AudioPlayerViewModel> {
    /**
     * The fragment comes from its provider at each get(). AudioPlayerViewModelImpl_Factory is
     * passed straight to the adapter as the provider.
     */
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}
