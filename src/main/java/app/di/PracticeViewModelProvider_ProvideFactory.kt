/*
 * Supplies the practice tab fragment with its view model through that fragment's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import practice.PracticeViewModel
import practice.PracticeViewModelImpl

/**
 * Keyed on PracticeViewModelImpl's class: the first call for a fragment builds one through
 * [provider], and later calls, including after a configuration change, get the stored one.
 */
object PracticeViewModelProvider_ProvideFactory {
    /** The practice tab's view model, kept in the fragment's store. */
    @JvmStatic
    fun provide(
        module: PracticeExpressionsModule,
        fragment: PracticeFragment,
        provider: Provider<out PracticeViewModel>
    ): PracticeViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(PracticeViewModelImpl::class.java)
    )
}
