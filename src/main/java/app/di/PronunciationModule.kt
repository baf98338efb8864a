/*
 * Wires the pronunciation exercise's four view models, each kept in a ViewModelStore so that
 * repeated injections reuse it. The audio player, expression and pronunciation view models are
 * keyed by their Impl classes in the fragment's store, so they coexist there and go away with the
 * fragment. The lesson view model lives in the activity's store under LessonSharedViewModelImpl,
 * the same key the picture finder uses, so both exercises in one activity share it.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.audio.AudioPlayerViewModelImplFactory
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImpl
import app.expression.ExpressionViewModelImplFactory
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import app.pronunciation.PronunciationViewModel
import app.pronunciation.PronunciationViewModelImpl
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** The pronunciation screen's module: its view models are the screen's, the lesson's the activity's. */
class PronunciationModule

/**
 * The fragment is fetched on each get(), and the factory is handed to ViewModelFactoryAdapter
 * unresolved, so an AudioPlayerViewModelImpl is built only when the store lacks one.
 */
class PronunciationAudioPlayerViewModelProvider(
    private val module: PronunciationModule,
    private val fragmentProvider: Provider<PronunciationFragment>,
    private val providerProvider: AudioPlayerViewModelImplFactory
) : Factory<AudioPlayerViewModel> {
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}

class PronunciationExpressionViewModelProvider(
    private val module: PronunciationModule,
    private val fragmentProvider: Provider<PronunciationFragment>,
    private val providerProvider: ExpressionViewModelImplFactory
) : Factory<ExpressionViewModel> {
    /**
     * Follows the same pattern as the audio player, but under a different key, so the expression
     * view model is a separate instance in the same store.
     */
    override fun get(): ExpressionViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(ExpressionViewModelImpl::class.java)
    )
}

object PronunciationViewModelProvider {
    @JvmStatic
    fun providePronunciationViewModel(
        module: PronunciationModule,
        fragment: PronunciationFragment,
        provider: Provider<out PronunciationViewModelImpl>
    ): PronunciationViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(PronunciationViewModelImpl::class.java)
    )
}

object PronunciationLessonSharedViewModelProvider {
    /**
     * requireActivity() throws when the fragment is not attached.
     */
    @JvmStatic
    fun providePronunciationLessonSharedViewModel(
        module: PronunciationModule,
        fragment: PronunciationFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
    )
}
