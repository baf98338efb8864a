/*
 * Supplies the drag and drop exercise's three view models. Its audio player and its own view model
 * live in the fragment's store. The lesson view model lives in the activity's store, so it is
 * shared with the other screens of that activity that ask for LessonSharedViewModelImpl.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.ActivityViewModelFactoryAdapter
import app.di.DragAndDropModule
import app.di.ViewModelFactoryAdapter
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import audio.AudioPlayerViewModel
import audio.AudioPlayerViewModelImpl
import audioplayer.AudioPlayerViewModelImpl_Factory
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropViewModel
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/** The drag and drop exercise's audio player, one per fragment. */
class DragAndDropAudioPlayerViewModelProvider(
    private val module: DragAndDropModule,
    private val fragmentProvider: Provider<DragAndDropFragment>,
    private val providerProvider: AudioPlayerViewModelImpl_Factory
) : Factory<AudioPlayerViewModel> {
    /**
     * A Dagger Factory: each get() asks the current fragment's store, so repeated calls for the
     * same fragment return one player.
     */
    override fun get(): AudioPlayerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragmentProvider.get(), ViewModelFactoryAdapter(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    )
}

/**
 * Static provide method; repeated calls with the same fragment return the same
 * DragAndDropViewModelImpl.
 */
object DragAndDropViewModelFactory {
    @JvmStatic
    fun provideDragAndDropViewModel(
        module: DragAndDropModule,
        fragment: DragAndDropFragment,
        provider: Provider<out DragAndDropViewModelImpl>
    ): DragAndDropViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(DragAndDropViewModelImpl::class.java)
    )
}

/**
 * Needs the fragment attached, since requireActivity() throws otherwise; the lesson view model
 * outlives the fragment and is cleared with the activity.
 */
object DragAndDropSharedViewModelFactory {
    @JvmStatic
    fun provideDragAndDropSharedViewModel(
        module: DragAndDropModule,
        fragment: DragAndDropFragment,
        provider: Provider<out LessonSharedViewModelImpl>
    ): LessonViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java)
    )
}
