/*
 * Supplies the lesson content screen's view models. Its content, audio player and YouTube player
 * models are kept in the fragment's store, and the lesson-wide model comes from the
 * lessonSharedViewModel helper. The two objects are static provide methods; the two classes are
 * Dagger factories that read the fragment from a provider on each get().
 */
package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.LessonContentModule
import app.di.ViewModelFactoryAdapter
import app.di.lessonSharedViewModel
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import lessoncontent.LessonContentViewModel
import lessoncontent.LessonContentViewModelImpl
import youtube.YouTubePlayerViewModel
import youtube.YouTubeViewModelImpl

/**
 * Takes any Fragment; repeated calls with the same one return the stored
 * LessonContentViewModelImpl.
 */
object LessonContentViewModelModule_ProvideLessonContentViewModelFactory {
    @JvmStatic
    fun provideLessonContentViewModel(
        module: LessonContentModule,
        fragment: Fragment,
        provider: Provider<out LessonContentViewModelImpl>
    ): LessonContentViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LessonContentViewModelImpl::class.java)
    )
}

/**
 * Delegates entirely to lessonSharedViewModel with the fragment and the provider.
 */
object LessonSharedViewModelModule_ProvideLessonSharedViewModelFactory {
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: LessonContentModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** The lesson content's audio player view model, scoped to the content screen. */
class AudioPlayerModule_ProvideAudioPlayerViewModelFactory(
    private val module: LessonContentModule,
    private val fragmentProvider: Provider<LessonContentFragment>,
    private val implProvider: Provider<AudioPlayerViewModelImpl>
) : Factory<AudioPlayerViewModel> {
    /**
     * Each get() fetches the fragment again and returns the player already in its store, building
     * one only when none is there.
     */
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(implProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}

/** The lesson content's YouTube player view model, scoped to the content screen. */
class YouTubePlayerModule_ProvideYouTubePlayerViewModelFactory(
    private val module: LessonContentModule,
    private val fragmentProvider: Provider<LessonContentFragment>,
    private val implProvider: Provider<YouTubeViewModelImpl>
) : Factory<YouTubePlayerViewModel> {
    /**
     * Same lookup as the audio player but by YouTubeViewModelImpl's class, so the two players
     * never replace each other in the store.
     */
    override fun get(): YouTubePlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(implProvider)).get(YouTubeViewModelImpl::class.java)
    )
}
