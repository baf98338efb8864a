/*
 * Wires the picture exercises' view models: the true-or-false picture exercise gets its exercise
 * view model, expression and audio player from its own fragment's store, and the lesson's shared
 * view model from the host activity through lessonSharedViewModel; the what-is-on-the-picture
 * exercise gets its audio player the same way. Fragment lookups give one instance per fragment,
 * the activity lookup one per lesson activity.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImpl
import app.expression.ExpressionViewModelImplFactory
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import com.belriria.student.model.learning.exercise.TrueOrFalsePictureExercise
import dagger.internal.Factory
import dagger.internal.Preconditions
import imagedescriptor.ExerciseViewModelBase
import imagedescriptor.ImageDescriptorViewModelImpl
import javax.inject.Provider

/** The picture exercises' Dagger modules; their providers take them as their first argument. */
class ImageDescriptorModule

/**
 * Passed as the module argument of WhatIsOnThePictureAudioPlayerViewModelProvider.
 */
class WhatIsOnThePictureModule

/**
 * Passed as the module argument of each TrueOrFalsePicture provider below.
 */
class TrueOrFalsePictureModule

object TrueOrFalsePictureViewModelProvider {
    /**
     * The store key is the raw ImageDescriptorViewModelImpl class, since generic arguments are
     * erased at runtime; the unchecked cast restores the TrueOrFalsePictureExercise type, so one
     * fragment's store holds a single ImageDescriptorViewModelImpl whatever its exercise type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun provideTrueOrFalsePictureViewModel(
        module: TrueOrFalsePictureModule,
        fragment: Fragment,
        provider: Provider<ImageDescriptorViewModelImpl<TrueOrFalsePictureExercise>>
    ): ExerciseViewModelBase<TrueOrFalsePictureExercise> = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ImageDescriptorViewModelImpl::class.java)
            as ExerciseViewModelBase<TrueOrFalsePictureExercise>
    )
}

object TrueOrFalsePictureLessonSharedViewModelProvider {
    /**
     * Returns the lesson activity's shared view model, not a fragment-scoped one, so this exercise
     * sees the same instance as every other screen that calls lessonSharedViewModel.
     */
    @JvmStatic
    fun provideTrueOrFalsePictureLessonSharedViewModel(
        module: TrueOrFalsePictureModule,
        fragment: Fragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonSharedViewModel = lessonSharedViewModel(fragment, provider)
}

/** A picture exercise's expression, one per fragment. */
class TrueOrFalsePictureExpressionViewModelProvider(
    private val module: TrueOrFalsePictureModule,
    private val fragmentProvider: Provider<out Fragment>,
    private val providerProvider: ExpressionViewModelImplFactory
) : Factory<ExpressionViewModel> {
    /**
     * ExpressionViewModelImplFactory is wrapped directly as the adapter's provider, and the lookup
     * key is ExpressionViewModelImpl.
     */
    override fun get(): ExpressionViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(ExpressionViewModelImpl::class.java)
    )
}

/** A picture exercise's audio player, one per fragment. */
class TrueOrFalsePictureAudioPlayerViewModelProvider(
    private val module: TrueOrFalsePictureModule,
    private val fragmentProvider: Provider<out Fragment>,
    private val providerProvider: Provider<AudioPlayerViewModelImpl>
) : Factory<AudioPlayerViewModel> {
    /**
     * fragmentProvider is read on each get; that fragment's store keeps at most one
     * AudioPlayerViewModelImpl, so repeated lookups there share one player.
     */
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}

/** What is on the picture's audio player, one per fragment. */
class WhatIsOnThePictureAudioPlayerViewModelProvider(
    private val module: WhatIsOnThePictureModule,
    private val fragmentProvider: Provider<out Fragment>,
    private val providerProvider: Provider<AudioPlayerViewModelImpl>
) : Factory<AudioPlayerViewModel> {
    /**
     * Same fragment-scoped lookup as the true-or-false player, keyed by AudioPlayerViewModelImpl
     * in whichever fragment fragmentProvider returns.
     */
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}
