/*
 * Gives the blanks screen its own view model, kept in the fragment's store so that it outlives
 * configuration changes but not the fragment.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.BlanksModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksViewModelContract
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksViewModelImpl
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger's checkNotNullFromProvides throws if the store hands back null instead of a view model.
 */
object BlanksViewModelFactoryProvider_ProvideBlanksViewViewModelFactory {
    @JvmStatic
    fun provideBlanksViewModel(
        module: BlanksModule,
        fragment: BlanksFragment,
        provider: Provider<out BlanksViewModelImpl>
    ): BlanksViewModelContract = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(BlanksViewModelImpl::class.java)
    )
}
