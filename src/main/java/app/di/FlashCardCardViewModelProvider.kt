package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import expression.ExpressionViewModel
import expression.WhatIsOnThePictureViewModel
import expression.WhatIsOnThePictureViewModel_Factory
import javax.inject.Provider

class FlashCardCardViewModelProvider(
    private val module: FlashCardModule,
    private val fragmentProvider: Provider<FlashCardFragment>,
    providerProvider: WhatIsOnThePictureViewModel_Factory
) : Factory<ExpressionViewModel> {

    private val providerProvider: Provider<WhatIsOnThePictureViewModel> = providerProvider

    /**
     * Returns the WhatIsOnThePictureViewModel held by the fragment's ViewModelStore, exposed as
     * ExpressionViewModel; the factory is used only when the store has no instance yet.
     */
    override fun get(): ExpressionViewModel {
        return Preconditions.checkNotNullFromProvides(
            ViewModelProvider(
                fragmentProvider.get(),
                ViewModelFactoryAdapter(providerProvider)
            ).get(WhatIsOnThePictureViewModel::class.java)
        )
    }
}
