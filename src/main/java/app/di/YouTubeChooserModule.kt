/*
 * Supplies three view models to the YouTube chooser fragment: its chooser view model, the lesson's
 * shared view model and the video player view model. The chooser and player view models live in
 * the fragment's ViewModelStore through ViewModelFactoryAdapter. As a result, a provider runs only
 * when the store holds no instance of the requested implementation class, and each result is
 * checked for null.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import youtube.YouTubePlayerViewModel
import youtube.YouTubeViewModelImpl
import youtube.YouTubeViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import youtubechooser.YouTubeChooserViewModel
import youtubechooser.YouTubeChooserViewModelImpl

/** The YouTube chooser's Dagger module; its providers take it as their first argument. */
class YouTubeChooserModule

/**
 * The store key is YouTubeChooserViewModelImpl, so repeated calls for one fragment return the
 * instance created first.
 */
object YouTubeChooserViewModelProvider_ProvideYouTubeChooserViewModelFactory {
    @JvmStatic
    fun provideYouTubeChooserViewModel(
        module: YouTubeChooserModule,
        fragment: YouTubeChooserFragment,
        provider: Provider<YouTubeChooserViewModel>
    ): YouTubeChooserViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(YouTubeChooserViewModelImpl::class.java)
    )
}

/**
 * Returns whatever lessonSharedViewModel gives for this fragment and provider.
 */
object YouTubeChooserSharedViewModelProvider_ProvideLessonSharedViewModelFactory {
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: YouTubeChooserModule,
        fragment: YouTubeChooserFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** The YouTube chooser's video player, one per fragment. */
class YouTubePlayerViewModelProvider_ProvideYouTubePlayerViewModelFactory(
    private val module: YouTubeChooserModule,
    private val fragmentProvider: Provider<YouTubeChooserFragment>,
    private val providerProvider: YouTubeViewModelImpl_Factory
) : Factory<YouTubePlayerViewModel> {
    /**
     * The fragment is resolved on each call, and the generated YouTubeViewModelImpl_Factory acts
     * as the adapter's provider, so it builds a player only when the fragment's store lacks one.
     */
    override fun get(): YouTubePlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(YouTubeViewModelImpl::class.java)
    )
}
