/*
 * Gives the practice tab the dashboard view model kept in its host activity's store, shared with
 * anything else using that key.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import dagger.internal.Preconditions
import dashboard.DashboardViewModel
import dashboard.DashboardViewModelImpl
import javax.inject.Provider

/**
 * requireActivity() throws IllegalStateException if the fragment is not attached. The store key is
 * DashboardViewModelImpl's class.
 */
object DashboardViewModelProvider_ProvideFactory {
    /** The dashboard's view model, the one its activity keeps, for the practice tab. */
    @JvmStatic
    fun provide(
        module: PracticeExpressionsModule,
        fragment: PracticeFragment,
        provider: Provider<out DashboardViewModel>
    ): DashboardViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment.requireActivity(), ActivityViewModelFactoryAdapter(provider)).get(DashboardViewModelImpl::class.java)
    )
}
