/*
 * Gives the flash-card pager its view model from the pager fragment's own store, so it survives
 * configuration changes and ends with the pager.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.FlashCardsPagerModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModel
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Lookup is by FlashCardsPagerViewModelImpl's class: the provider builds one only when the pager's
 * store has none, and every later call returns that one.
 */
object FlashCardsPagerViewModelProvider_ProvideFlashCardsPagerViewModelFactory {
    /** The pager's view model, kept in the pager's store, where its cards find it too. */
    @JvmStatic
    fun provideFlashCardsPagerViewModel(
        module: FlashCardsPagerModule,
        fragment: FlashCardsPagerFragment,
        provider: Provider<out FlashCardsPagerViewModelImpl>
    ): FlashCardsPagerViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(FlashCardsPagerViewModelImpl::class.java)
    )
}
