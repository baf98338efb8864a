/*
 * Supplies the third-party login fragment with its view model through the fragment's
 * ViewModelStore, exposed only as ThirdPartyLoginViewModelContract; get() delegates to the static
 * provision, so both take one path.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginFragment
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import thirdpartylogin.ThirdPartyLoginViewModelContract

/** Fragment-scoped: one sheet keeps one view model. */
class ThirdPartyLoginViewModelProvider(
    private val module: ThirdPartyLoginModule,
    private val fragmentProvider: Provider<ThirdPartyLoginFragment>,
    private val providerProvider: Provider<ThirdPartyLoginViewModelImpl>,
) : Factory<ThirdPartyLoginViewModelContract> {
    /**
     * Fetches the fragment per call; providerProvider stays unresolved, so a
     * ThirdPartyLoginViewModelImpl is created only when the store lacks one.
     */
    override fun get(): ThirdPartyLoginViewModelContract =
        provideThirdPartyLoginViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        // The value is null-checked, then returned through also; a null fails with
        // NullPointerException.
        @JvmStatic
        fun provideThirdPartyLoginViewModel(
            module: ThirdPartyLoginModule,
            fragment: ThirdPartyLoginFragment,
            provider: Provider<ThirdPartyLoginViewModelImpl>,
        ): ThirdPartyLoginViewModelContract =
            ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(ThirdPartyLoginViewModelImpl::class.java)
                .also { Preconditions.checkNotNullFromProvides(it) }
    }
}
