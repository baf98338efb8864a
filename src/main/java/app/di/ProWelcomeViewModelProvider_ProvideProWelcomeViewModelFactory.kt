/*
 * Supplies the pro welcome screen with its view model through the fragment's ViewModelStore.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import app.prowelcome.ProWelcomeViewModelImpl
import com.belriria.student.feature.billing.pro_welcome.ProWelcomeFragment
import dagger.internal.Preconditions
import javax.inject.Provider
import w7.ProWelcomeViewModel

/**
 * Keyed on ProWelcomeViewModelImpl's class; [provider] runs only when the store holds nothing
 * under that key, and a null result fails with NullPointerException.
 */
object ProWelcomeViewModelProvider_ProvideProWelcomeViewModelFactory {
    /** The pro welcome's view model, kept in the fragment's store. */
    @JvmStatic
    fun provideProWelcomeViewModel(
        module: ProWelcomeModule,
        fragment: ProWelcomeFragment,
        provider: Provider<out ProWelcomeViewModel>
    ): ProWelcomeViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ProWelcomeViewModelImpl::class.java)
    )
}
