/*
 * Gives the DKT offboarding screen the institutional-user view model by handing the fragment's
 * activity, not the fragment, to the activity-level provide method.
 */
package di

import app.di.DktOffboardingModule
import app.di.InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory
import app.institutionaluser.InstitutionalUserSharedViewModel
import com.belriria.student.feature.institutional_user.dkt_offboarding.DktOffboardingFragment
import javax.inject.Provider

/**
 * requireActivity() throws if the fragment is not attached, so call this only while it is
 * attached.
 */
object InstitutionalUserSharedViewModelFactory {
    /** The view model the DKT offboarding screen shares with its activity. */
    @JvmStatic
    fun provideInstitutionalUserSharedViewModel(
        module: DktOffboardingModule,
        fragment: DktOffboardingFragment,
        provider: Provider<*>
    ): InstitutionalUserSharedViewModel =
        InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory
            .provideInstitutionalUserSharedViewModel(fragment.requireActivity(), provider)
}
