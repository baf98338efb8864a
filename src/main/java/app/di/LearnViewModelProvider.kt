/*
 * Supplies the learn tab's view model from LearnFragment's store: the first lookup creates
 * LearnViewModelImpl through the adapter, later lookups for that fragment return it, typed as
 * LearnViewModel.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learn.LearnFragment
import com.belriria.student.feature.dashboard.learn.LearnViewModelImpl
import dagger.internal.Preconditions
import javax.inject.Provider
import learn.LearnViewModel

object LearnViewModelProvider {
    /** The fragment's ViewModelStore keeps one LearnViewModelImpl; [provider] builds it when there is none. */
    @JvmStatic
    fun provideViewModel(fragment: LearnFragment, provider: Provider<LearnViewModelImpl>): LearnViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(LearnViewModelImpl::class.java)
        )
}
