/*
 * Supplies the activity-wide lesson view model to the picture exercise fragment. get resolves the
 * fragment and passes it with the implementation provider to the static helper. The helper looks
 * the instance up in the activity's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonSharedViewModel
import app.lesson.LessonSharedViewModelImpl
import app.lesson.LessonViewModel
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment

class WhatIsOnThePictureSharedViewModelFactory(
    private val fragmentProvider: javax.inject.Provider<WhatIsOnThePictureFragment>,
    private val providerProvider: javax.inject.Provider<out LessonSharedViewModelImpl>,
    private val module: WhatIsOnThePictureModule,
) : dagger.internal.Factory<LessonViewModel> {

    override fun get(): LessonViewModel {
        return provideWhatIsOnThePictureSharedViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )
    }

    companion object {
        @JvmStatic
        fun provideWhatIsOnThePictureSharedViewModel(
            module: WhatIsOnThePictureModule,
            fragment: WhatIsOnThePictureFragment,
            provider: javax.inject.Provider<out LessonSharedViewModelImpl>,
        ): LessonViewModel {
            val factory = ActivityViewModelFactoryAdapter(provider)
            // requireActivity throws IllegalStateException for a detached fragment.
            val activity = fragment.requireActivity()
            // Keyed by LessonSharedViewModelImpl, the key the chatbot and image descriptor
            // factories also use. If one of those screens asked first in this activity, this call
            // returns that instance without touching the provider.
            val vm: LessonViewModel = ViewModelProvider(activity, factory)
                    .get(LessonSharedViewModelImpl::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
