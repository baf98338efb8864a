/*
 * Supplies the institutional login screen's view model from InstitutionalLoginFragment's own
 * ViewModelStore, so it lives as long as that fragment and repeated lookups for one fragment
 * return one instance.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModel
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The store key is the concrete InstitutionalLoginViewModelImpl class while callers receive the
 * InstitutionalLoginViewModel interface; a null from the lookup makes Preconditions throw instead
 * of injecting null.
 */
object InstitutionalLoginViewModelProvider_ProvideInstitutionalLoginViewModelFactory {
    /** The institutional login screen's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideInstitutionalLoginViewModel(
        module: InstitutionalLoginModule,
        fragment: InstitutionalLoginFragment,
        provider: Provider<*>
    ): InstitutionalLoginViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(InstitutionalLoginViewModelImpl::class.java)
    )
}
