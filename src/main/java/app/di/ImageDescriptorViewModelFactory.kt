/*
 * Supplies the activity-wide lesson view model to the image descriptor fragment. get resolves the
 * fragment and hands it, with the shared-view-model provider, to the static helper. The helper
 * looks the instance up in the activity's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment

class ImageDescriptorViewModelFactory(
    private val fragmentProvider: javax.inject.Provider<ImageDescriptorFragment>,
    private val providerProvider: javax.inject.Provider<out LessonSharedViewModel>,
    private val module: ImageDescriptorModule,
) : dagger.internal.Factory<LessonViewModel> {

    override fun get(): LessonViewModel {
        return provideImageDescriptorViewModel(
            module,
            fragmentProvider.get(),
            providerProvider,
        )
    }

    companion object {
        @JvmStatic
        fun provideImageDescriptorViewModel(
            module: ImageDescriptorModule,
            fragment: ImageDescriptorFragment,
            provider: javax.inject.Provider<out LessonSharedViewModel>,
        ): LessonViewModel {
            // The provider is typed only as LessonSharedViewModel while the lookup key is
            // LessonSharedViewModelImpl. The factory is only asked to create an instance when none
            // is stored under that key in the activity yet.
            val factory = ActivityViewModelFactoryAdapter(provider)
            // requireActivity throws IllegalStateException for a detached fragment, so this must
            // run after the fragment is attached.
            val activity = fragment.requireActivity()
            // Scoped to the activity and keyed by LessonSharedViewModelImpl, so this fragment shares
            // one instance with the chatbot and picture screens in the same activity.
            val vm: LessonViewModel = ViewModelProvider(activity, factory).get(LessonSharedViewModelImpl::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
