/*
 * Gives the DKT offboarding screen its own view model, held in the fragment's view model store.
 */
package di

import androidx.lifecycle.ViewModelProvider
import app.di.DktOffboardingModule
import app.di.ViewModelFactoryAdapter
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import dagger.internal.Preconditions
import dktoffboarding.DktOffboardingViewModel
import dktoffboarding.DktOffboardingViewModelImpl
import javax.inject.Provider

/**
 * One instance per fragment, looked up by DktOffboardingViewModelImpl's class; it is dropped when
 * the fragment's store is cleared, unlike the activity-level model the screen also receives.
 */
object DktOffboardingViewModelFactory {
    /** The DKT offboarding screen's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideDktOffboardingViewModel(module: DktOffboardingModule, fragment: DktOffboardingFragment, provider: Provider<*>): DktOffboardingViewModel =
        Preconditions.checkNotNullFromProvides(
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(DktOffboardingViewModelImpl::class.java)
        )
}
