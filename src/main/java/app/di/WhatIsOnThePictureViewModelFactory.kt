package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import whatisonthepicture.ExpressionViewModel
import whatisonthepicture.WhatIsOnThePictureViewModel
import whatisonthepicture.WhatIsOnThePictureViewModelSource

class WhatIsOnThePictureViewModelFactory(
    private val module: WhatIsOnThePictureModule,
    private val fragmentProvider: javax.inject.Provider<WhatIsOnThePictureFragment>,
    providerProvider: WhatIsOnThePictureViewModelSource
) : dagger.internal.Factory<ExpressionViewModel> {
    /**
     * The source is stored as the provider type the adapter takes, so it must stay a subtype of
     * that provider type.
     */
    private val providerProvider: javax.inject.Provider<WhatIsOnThePictureViewModel> = providerProvider

    override fun `get`(): ExpressionViewModel {
        val fragment: WhatIsOnThePictureFragment = fragmentProvider.`get`()
        // Scoped to the fragment, so the instance survives configuration changes and is rebuilt
        // only after the fragment's store is cleared.
        val vm: ExpressionViewModel = ViewModelProvider(
            fragment,
            ViewModelFactoryAdapter(providerProvider)
        ).get(WhatIsOnThePictureViewModel::class.java)
        dagger.internal.Preconditions.checkNotNullFromProvides(vm)
        return vm
    }
}
