/*
 * Supplies the expression view model to the picture exercise fragment, held by that fragment. get
 * does the ViewModelProvider lookup directly instead of through a static helper.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import app.expression.ExpressionViewModel
import app.expression.ExpressionViewModelImpl
import app.expression.ExpressionViewModelImplFactory

class WhatIsOnThePictureViewModelFactory(
    private val module: WhatIsOnThePictureModule,
    private val fragmentProvider: javax.inject.Provider<WhatIsOnThePictureFragment>,
    providerProvider: ExpressionViewModelImplFactory
) : dagger.internal.Factory<ExpressionViewModel> {
    /**
     * The generated implementation factory is kept under its Provider<ExpressionViewModelImpl>
     * type for the adapter below.
     */
    private val providerProvider: javax.inject.Provider<ExpressionViewModelImpl> = providerProvider

    override fun `get`(): ExpressionViewModel {
        val fragment: WhatIsOnThePictureFragment = fragmentProvider.`get`()
        // Keyed by ExpressionViewModelImpl, so it sits beside the fragment's exercise view model
        // in the same store without clashing.
        val vm: ExpressionViewModel = ViewModelProvider(
            fragment,
            ViewModelFactoryAdapter(providerProvider)
        ).get(ExpressionViewModelImpl::class.java)
        dagger.internal.Preconditions.checkNotNullFromProvides(vm)
        return vm
    }
}
