/*
 * Supplies the single-choice exercise fragment with two view models.
 * SingleChoiceAudioPlayerViewModelProvider resolves the fragment on each get() and takes an
 * AudioPlayerViewModelImpl from that fragment's ViewModelStore, built through
 * ViewModelFactoryAdapter over AudioPlayerViewModelImpl_Factory when missing.
 * SingleChoiceSharedViewModelFactory passes the fragment and provider to lessonSharedViewModel for
 * the lesson's shared view model.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.SingleChoiceModule
import app.di.ViewModelFactoryAdapter
import app.di.lessonSharedViewModel
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import audioplayer.AudioPlayerViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** The single-choice exercise's audio player, one per fragment. */
class SingleChoiceAudioPlayerViewModelProvider(
    private val module: SingleChoiceModule,
    private val fragmentProvider: Provider<SingleChoiceFragment>,
    private val providerProvider: AudioPlayerViewModelImpl_Factory
) : Factory<AudioPlayerViewModel> {
    /**
     * The store is keyed by the class, so every get() for the same fragment yields the same audio
     * player until that store is cleared; a null result throws.
     */
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}

object SingleChoiceSharedViewModelFactory {
    @JvmStatic
    fun provideSingleChoiceSharedViewModel(
        module: SingleChoiceModule,
        fragment: SingleChoiceFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}
