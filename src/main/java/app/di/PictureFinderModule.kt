/*
 * Supplies the picture finder screen with its two view models via ViewModelProvider, so each
 * instance lives in a ViewModelStore and lasts as long as that store, not just one injection. The
 * screen's view model is keyed on PictureFinderViewModelImpl in the fragment's store. The lesson
 * view model is keyed on LessonSharedViewModelImpl in the activity's store, the same key
 * PronunciationModule uses, so both exercises in one activity share it.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import picturefinder.PictureFinderViewModel
import picturefinder.PictureFinderViewModelImpl

/** The picture finder's Dagger module: its view model is the screen's, the lesson's the activity's. */
class PictureFinderModule

object PictureFinderViewModelFactory {
    @JvmStatic
    fun providePictureFinderViewModel(
        module: PictureFinderModule,
        fragment: PictureFinderFragment,
        provider: Provider<out PictureFinderViewModelImpl>
    ): PictureFinderViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(PictureFinderViewModelImpl::class.java)
    )
}

/**
 * requireActivity() throws IllegalStateException when the fragment is not attached, so this
 * provision only works once it is.
 */
object PictureFinderSharedViewModelFactory {
    @JvmStatic
    fun provideLessonSharedViewModel(
        module: PictureFinderModule,
        fragment: PictureFinderFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
    )
}
