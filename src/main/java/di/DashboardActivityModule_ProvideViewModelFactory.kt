/*
 * Gives the dashboard activity its view model, exposed only through the DashboardViewModel
 * interface.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.dashboard.DashboardActivity
import dagger.internal.Preconditions
import dashboard.DashboardViewModel
import dashboard.DashboardViewModelImpl
import javax.inject.Provider

/**
 * Every injection into the same activity instance gets the same view model, because the store is
 * keyed by DashboardViewModelImpl's class.
 */
object DashboardActivityModule_ProvideViewModelFactory {
    /** The activity's ViewModelStore keeps one DashboardViewModelImpl; [provider] builds it when there is none. */
    @JvmStatic
    fun provideViewModel(activity: DashboardActivity, provider: Provider<DashboardViewModelImpl>): DashboardViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(activity, ViewModelFactoryAdapter(provider)).get(DashboardViewModelImpl::class.java)
        )
}
