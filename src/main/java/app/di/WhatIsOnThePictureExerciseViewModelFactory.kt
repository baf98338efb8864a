/*
 * Supplies the picture exercise's own view model, held by the picture fragment. get resolves the
 * fragment and delegates to the static helper. The helper fetches an ImageDescriptorViewModelImpl
 * from that fragment's store and returns it typed for WhatIsOnThePictureExercise.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import imagedescriptor.ExerciseViewModelBase
import imagedescriptor.ImageDescriptorViewModelImpl

class WhatIsOnThePictureExerciseViewModelFactory(
    private val fragmentProvider: javax.inject.Provider<WhatIsOnThePictureFragment>,
    private val providerProvider: javax.inject.Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>>,
    private val module: WhatIsOnThePictureModule,
) : dagger.internal.Factory<ExerciseViewModelBase<WhatIsOnThePictureExercise>> {

    override fun get(): ExerciseViewModelBase<WhatIsOnThePictureExercise> {
        return provideWhatIsOnThePictureExerciseViewModel(
            module,
            fragmentProvider.get(),
            providerProvider,
        )
    }

    companion object {
        @JvmStatic
        fun provideWhatIsOnThePictureExerciseViewModel(
            module: WhatIsOnThePictureModule,
            fragment: WhatIsOnThePictureFragment,
            provider: javax.inject.Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>>,
        ): ExerciseViewModelBase<WhatIsOnThePictureExercise> {
            val factory = ViewModelFactoryAdapter(provider)
            // The class literal carries no type argument, so the store key is the raw
            // ImageDescriptorViewModelImpl class, and the cast to the exercise-specific base type
            // is unchecked. Any other lookup of ImageDescriptorViewModelImpl in the same fragment
            // store would receive this same object, whatever type argument it expects.
            @Suppress("UNCHECKED_CAST")
            val vm = ViewModelProvider(fragment, factory)
                    .get(ImageDescriptorViewModelImpl::class.java) as ExerciseViewModelBase<WhatIsOnThePictureExercise>
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
