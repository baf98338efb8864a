/*
 * Gives the institutional login screen its hosting activity's shared view model instead of one of
 * its own, by passing fragment.requireActivity() to the activity-level provider.
 */
package app.di

import app.institutionaluser.InstitutionalUserSharedViewModel
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import javax.inject.Provider

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so this must run
 * after attachment.
 */
object InstitutionalLoginSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory {
    /** The view model the login screen shares with its activity. */
    @JvmStatic
    fun provideInstitutionalUserSharedViewModel(
        module: InstitutionalLoginModule,
        fragment: InstitutionalLoginFragment,
        provider: Provider<*>
    ): InstitutionalUserSharedViewModel =
        InstitutionalUserSharedViewModelProvider_ProvideInstitutionalUserSharedViewModelFactory
            .provideInstitutionalUserSharedViewModel(fragment.requireActivity(), provider)
}
