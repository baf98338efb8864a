/*
 * Supplies the terms and conditions fragment with its view model, kept in that fragment's
 * ViewModelStore; get() and the static provideViewModel run the same lookup.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import terms.TermsAndConditionsViewModel
import terms.TermsAndConditionsViewModelImpl

/** Fragment-scoped: one terms sheet keeps one view model. */
class TermsAndConditionsModule_ProvideViewModelFactory(
    private val module: TermsAndConditionsModule,
    private val fragmentProvider: Provider<TermsAndConditionsFragment>,
    private val providerProvider: Provider<TermsAndConditionsViewModelImpl>,
) : Factory<TermsAndConditionsViewModel> {
    /**
     * The fragment comes fresh from its provider on each call, and providerProvider is passed
     * unresolved, so the Impl is created only when the store has no
     * TermsAndConditionsViewModelImpl.
     */
    override fun get(): TermsAndConditionsViewModel = provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // checkNotNullFromProvides throws NullPointerException on null; also returns the instance
        // unchanged.
        @JvmStatic
        fun provideViewModel(
            module: TermsAndConditionsModule,
            fragment: TermsAndConditionsFragment,
            provider: Provider<TermsAndConditionsViewModelImpl>,
        ): TermsAndConditionsViewModel =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(TermsAndConditionsViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
